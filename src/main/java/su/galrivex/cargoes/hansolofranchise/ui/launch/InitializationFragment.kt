/*
 * Drives a launch screen from two flows of a screen-local view model. The state flow toggles the
 * loading view, and the event flow forwards an authorization request to the activity-scoped main
 * view model. Collection is set up in onViewCreated and runs only while the view lifecycle is at
 * least STARTED.
 */
package su.galrivex.cargoes.hansolofranchise.ui.launch

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.databinding.InitializationFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.main.MainViewModel
import su.galrivex.cargoes.hansolofranchise.ui.main.MainViewModelFactory
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar

/**
 * Screen shown while the app initializes; it shows a loading indicator during token migration
 * and hands off to authorization when requested.
 */
class InitializationFragment : BaseNavigationFragment(R.layout.initialization_fragment) {

    private val binding by viewBinding(InitializationFragmentBinding::bind)

    private val viewModel: InitializationViewModel by viewModels { InitializationViewModelFactory() }
    /**
     * Scoped to the hosting activity, so this is the same instance other fragments of that
     * activity see.
     */
    private val sharedViewModel: MainViewModel by activityViewModels { MainViewModelFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeStateAndEvents()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only on first creation, so the action bar is hidden again
        // whenever the screen returns to the foreground.
        hideActionBar()
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels both collectors when the view drops below STARTED and relaunches them when
            // it is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Separate launches are needed because collect suspends for as long as the flow
                // runs, so calling observeState directly would keep observeEvents from ever
                // starting.
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.screenStateFlow.collect { state ->
            when(state) {
                InitializationScreenState.Initial -> handleInitialState()
                InitializationScreenState.AuthorizationTokenMigration -> handleAuthorizationTokenMigrationState()
            }
        }
    }

    private fun handleInitialState() {
        // GONE also frees the indicator's layout space, unlike INVISIBLE.
        binding.loadingView.visibility = View.GONE
    }

    private fun handleAuthorizationTokenMigrationState() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { event ->
            when(event) {
                is InitializationScreenEvent.ShowAuthorization -> showAuthorization()
            }
        }
    }

    private fun showAuthorization() {
        sharedViewModel.showAuthorization()
    }
}
