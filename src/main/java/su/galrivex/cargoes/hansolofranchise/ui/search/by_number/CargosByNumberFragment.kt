/*
 * Hosts the search-by-number screen as a Compose view inside a navigation fragment, and passes
 * itself to the composable so that clicks come back here. Clicking a cargo opens the cargo screen.
 * Favorite toggles go to the view model and mark the list behind this screen as stale. A favorite
 * change reported by a child screen under the FAVORITE_RESULT key sets the same mark, and on back
 * the mark is passed to the previous screen under that key. Snackbar events from the view model
 * are shown through a message helper that exists only while the view does.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.by_number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme

class CargosByNumberFragment : BaseNavigationFragment(R.layout.search_cargoes_by_number_fragment) {

    val cargosViewModel: CargosByNumberViewModel by viewModels {
        CargosByNumberViewModelFactory()
    }
    private var messages: MessagesShower? = null

    /**
     * Set to true after any favorite change seen here and never reset. It is read only when
     * leaving the screen.
     */
    private var needRefreshCargos = false
    val isAllowFavorites: Boolean get() = cargosViewModel.isAllowFavorites

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        hideActionBar()
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )

            setContent {
                FuelTheme {
                    CargosByNumberScreen(this@CargosByNumberFragment)
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message helper is created before events are collected, so a snackbar event has a
        // helper to show it.
        setupMessages()
        setupFragmentResultListeners()
        setupBackPressedDispatcher()
        observeEvents()
    }

    override fun onDestroyView() {
        // Drops the helper, which holds the view, so any message that arrives after the view is
        // gone is silently skipped.
        messages = null
        super.onDestroyView()
    }

    override fun onBackPressed(shouldHideKeyboard: Boolean) {
        refreshCargosIfNeed()
        super.onBackPressed(shouldHideKeyboard)
    }

    private fun setupFragmentResultListeners() {
        setFragmentResultListener("FAVORITE_RESULT") { _, bundle ->
            val needRefreshCargos =
                bundle.getBoolean("NEED_REFRESH_CARGOS", false)
            if (needRefreshCargos) {
                onCargoFavoriteChanged()
            }
        }
    }

    private fun setupBackPressedDispatcher() {
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // Until then, system back goes to the base class's no-argument onBackPressed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner // LifecycleOwner
        ) {
            super.onBackPressed()
        }
    }

    private fun setupMessages() {
        messages = MessagesShower(viewLifecycleOwner, requireView(), layoutInflater)
    }


    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least started. It is cancelled on stop and
            // restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    cargosViewModel.screenEventsFlow.collect { event ->
                        when (event) {
                            is CargosByNumberScreenEvent.ShowSnackbar -> {
                                showMessage(event.message, event.isError)
                            }
                        }
                    }
                }
            }
        }
    }

    fun onCargoClicked(cargo: Cargo) {
        // A cargo without an id is ignored, and a missing number is passed on as an empty string.
        cargo.id?.let {
            navigate(
                MainNavigationDirections.actionToCargo(
                    it,
                    cargo.number ?: ""
                )
            )
        }
    }

    fun onFavoriteClicked(cargo: Cargo) {
        needRefreshCargos = true
        cargosViewModel.onFavoriteClicked(cargo)
    }

    private fun onCargoFavoriteChanged() {
        needRefreshCargos = true
        cargosViewModel.onCargoFavoriteChanged()
    }

    private fun refreshCargosIfNeed() {
        // Nothing is sent when no favorite changed, so the previous screen keeps its list as it
        // is.
        if (!needRefreshCargos) return

        val result = bundleOf("NEED_REFRESH_CARGOS" to needRefreshCargos)
        // Removes this fragment's own listener for the same key first. Otherwise the result would
        // be delivered straight back here instead of staying stored for the previous screen.
        clearFragmentResultListener("FAVORITE_RESULT")
        setFragmentResult("FAVORITE_RESULT", result)
    }

    fun showMessage(message: String?, isError: Boolean) {
        // Null or empty messages show nothing.
        if (!message.isNullOrEmpty()) {
            if (isError) {
                messages?.showErrorMessage(message)
            } else {
                messages?.showMessage(message)
            }
        }
    }
}
