/*
 * Shows a checkbox list of trailer types so the user can pick some and send the chosen set back to
 * the previous screen. Screen data is decoded lazily from JSON and used to build the view model.
 * The fragment collects the view model's screen state to switch between the loading, error and
 * list views. It also collects the view model's events to show error messages and to deliver the
 * final result. Checkbox clicks, the apply and retry buttons, and the reset menu item are all
 * forwarded to the view model, and each new state invalidates the menu so the reset item's
 * visibility is checked again.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.trailer_types

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.TrailerTypesSelectionFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TrailerTypesSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.CheckboxSelectionItemsAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.TrailerTypesSelectionListItemsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.CheckboxSelectionItemViewHolder
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle

/**
 * Serves as the listener for its own adapter's checkbox rows and as the menu provider, so row
 * clicks and menu actions both go to the same view model.
 */
class TrailerTypesSelectionFragment : BaseNavigationFragment(R.layout.trailer_types_selection_fragment),
    CheckboxSelectionItemViewHolder.CheckboxSelectionItemViewHolderListener, MenuProvider {

    /**
     * Both fields are tied to the view, not the fragment, so they are set during view setup and
     * cleared in onDestroyView.
     */
    private var adapter: CheckboxSelectionItemsAdapter? = null
    private var messages: MessagesShower? = null

    // Screen data is passed as JSON kept in NavObjectStore under the "id" argument
    private val trailerTypesSelectionScreenData: TrailerTypesSelectionScreenData by lazy {
        // A missing "id" argument or a missing stored JSON throws on first access, which is the
        // moment the view model factory first needs the data.
        val uuid =
            arguments?.getString("id") ?: throw IllegalArgumentException("id not found in arguments")
        val json = NavObjectStore.getJson(uuid) ?: throw IllegalStateException("json not found in NavObjectStore")
        val jsonAdapter: JsonAdapter<TrailerTypesSelectionScreenData> =
            NavObjectStore.getJsonAdapter(TrailerTypesSelectionScreenData::class.java)
        // runCatching turns both a parse exception and a null parse result into a
        // NullPointerException, so this property never yields null.
        kotlin.runCatching { jsonAdapter.fromJson(json) }.getOrNull()
            ?: throw NullPointerException("serializing error")
    }
    /**
     * The factory runs only when no view model exists yet for this fragment, so the JSON is read
     * at most once per view model.
     */
    private val viewModel: TrailerTypesSelectionViewModel by viewModels {
        TrailerTypesSelectionViewModelFactory(trailerTypesSelectionScreenData)
    }
    private val binding: TrailerTypesSelectionFragmentBinding by viewBinding(TrailerTypesSelectionFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding the provider to the view lifecycle with RESUMED shows the menu only while the
        // screen is resumed and removes it when the view is destroyed.
        activity?.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        setupAppBar()
        // The adapter and message shower are created before observeState, so the first emitted
        // state and event already have targets.
        setupAdapter()
        setupMessages()
        setupListeners()
        observeState()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.filters_menu, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        // isMenuVisible holds the last value passed to setMenuVisibility by the state handlers,
        // and it is re-read whenever the menu is invalidated after a state change.
        menu.findItem(R.id.reset_filters)?.isVisible = isMenuVisible
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.reset_filters -> {
                viewModel.onResetSelectionClicked()
                true
            }

            else -> false
        }
    }

    override fun onCheckboxSelectionClicked(id: String?, isSelected: Boolean) {
        // Rows without an id are ignored.
        viewModel.onTrailerTypeClicked(id ?: return, isSelected)
    }

    override fun onDestroyView() {
        // Dropping these references keeps the adapter and message shower from outliving the
        // destroyed view.
        adapter = null
        messages = null
        super.onDestroyView()
    }

    private fun setupListeners() {
        binding.applyButtonView.applyButton.setOnClickListener {
            viewModel.onApplyButtonClicked()
        }
        binding.errorView.repeatButton.setOnClickListener {
            viewModel.onRetryClicked()
        }
    }

    private fun setupMessages() {
        messages = MessagesShower(viewLifecycleOwner, requireView(), layoutInflater)
    }

    private fun setupAdapter() {
        with(binding) {
            ListExtension(list).run {
                setAdapter(
                    CheckboxSelectionItemsAdapter(layoutInflater, this@TrailerTypesSelectionFragment)
                        .also { this@TrailerTypesSelectionFragment.adapter = it }
                )
            }
        }
    }

    private fun setupAppBar() {
        setActionBarTitle(ResourcesUtils.getString(R.string.label_trailer_type))
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when the view
            // drops below it. Events and state run in separate child coroutines, because each
            // collect suspends indefinitely and would otherwise block the other.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    observeEvents()
                }
                launch {
                    observeScreenState()
                }
            }
        }
    }

    private suspend fun observeScreenState() {
        viewModel.screenState.collect { screenState ->
            when (screenState) {
                TrailerTypesSelectionScreenState.Loading -> handleLoadingState()
                TrailerTypesSelectionScreenState.Starting -> handleStartingState()
                TrailerTypesSelectionScreenState.Error -> handleErrorState()
                is TrailerTypesSelectionScreenState.ShowTrailerTypesSelection -> handleShowTrailerTypesSelectionState(
                    screenState
                )
            }
            // Runs after every state so that onPrepareMenu re-reads the visibility that the
            // handler just set.
            activity?.invalidateMenu()
        }
    }

    private fun handleLoadingState() {
        setMenuVisibility(false)
        binding.loadingView.isVisible = true
        binding.applyButtonView.root.isVisible = false
        binding.list.isVisible = false
        binding.errorLayout.isVisible = false
    }

    /**
     * Starting hides every view, including the loader, so the screen stays blank until loading or
     * data arrives.
     */
    private fun handleStartingState() {
        setMenuVisibility(false)
        binding.loadingView.isVisible = false
        binding.applyButtonView.root.isVisible = false
        binding.list.isVisible = false
        binding.errorLayout.isVisible = false
    }

    private fun handleErrorState() {
        setMenuVisibility(false)
        binding.loadingView.isVisible = false
        binding.applyButtonView.root.isVisible = false
        binding.list.isVisible = false
        binding.errorLayout.isVisible = true
    }

    private fun handleShowTrailerTypesSelectionState(screenState: TrailerTypesSelectionScreenState.ShowTrailerTypesSelection) {
        // For example, when isCanReset is false the reset item stays hidden even though the list
        // is shown.
        setMenuVisibility(screenState.isCanReset)
        binding.loadingView.isVisible = false
        binding.applyButtonView.root.isVisible = screenState.applyButtonVisibility
        binding.list.isVisible = true
        binding.errorLayout.isVisible = false
        // The full item list is rebuilt from the selected and all trailer types on each state, and
        // DiffUtil updates only the rows that changed.
        TrailerTypesSelectionListItemsGenerator().generateListItems(
            screenState.selectedTrailerTypes,
            screenState.allTrailerTypes,
        ).let { adapter?.updateWithDiffUtils(it) }
    }

    private suspend fun observeEvents() {
        // receiveAsFlow hands each event to a single collector once, so a message or navigation is
        // not replayed when collection restarts.
        viewModel.eventChannel.receiveAsFlow().collect { event ->
            when (event) {
                is TrailerTypesSelectionScreenEvent.ShowTrailerTypesLoadingError -> {
                    messages?.showMessageByExecutionError(event.executionError)
                }

                is TrailerTypesSelectionScreenEvent.ShowTrailerTypesSelected -> {
                    navigateBackWithResult(event.selectedTrailerTypes)
                }
            }
        }
    }

    private fun navigateBackWithResult(selectedTrailerTypes: Set<TrailerType>) {
        // The set is converted to a list and stored under "TRAILER_TYPES" in the "RESULT" bundle,
        // which is what the listening screen reads.
        setFragmentResult(
            "RESULT",
            bundleOf(
                "TRAILER_TYPES" to selectedTrailerTypes.toMutableList(),
            )
        )
        // The result is set before going back, so it is already waiting when the previous screen
        // resumes.
        onBackPressed()
    }
}
