/*
 * Shows a demo screen where the user picks either a driver or a carrier role. A tap first sends an
 * analytics event and then notifies the view model, which replies through an event channel. The
 * fragment looks up its views, attaches listeners, then collects events while its view is at least
 * started. An OpenDashboard event navigates to the launch screen, and an Error event shows a
 * toast.
 */
package su.galrivex.cargoes.hansolofranchise.auth.demo_screen

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.analytics.screens.auth.AuthorizationAnalytics
import su.galrivex.cargoes.hansolofranchise.auth.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

internal class DemoScreenFragment : BaseNavigationFragment(R.layout.demo_screen_fragment) {
    private var toolbar: Toolbar? = null

    private val args: DemoScreenFragmentArgs by navArgs()
    /**
     * The factory receives args.phone, and the view model is only created the first time it is
     * read, either in observeEvents or in a click listener.
     */
    private val viewModel by viewModels<DemoScreenViewModel> { DemoScreenViewModelFactory(args.phone) }

    private var driverButton: CardView? = null
    private var transporterButton: CardView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideActionBar()
        // setupViews must run before setupListeners, because the null-safe calls there would
        // quietly attach nothing to views that are still null.
        setupViews()
        setupListeners()
        observeEvents()
    }

    private fun observeEvents() {
        this.viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // events are not handled while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each element received from the channel is consumed once, so a collection
                    // restart does not replay earlier events.
                    viewModel.eventChannel.receiveAsFlow().collect { event ->
                        if (event == DemoScreenEvent.OpenDashboard) {
                            openDashboardScreen()
                        } else if (event == DemoScreenEvent.Error) {
                            showError()
                        }
                    }
                }
            }
        }
    }

    private fun showError() {
        showErrorToast(getString(su.galrivex.cargoes.hansolofranchise.auth.R.string.error_operation_unavailable_try_again_later))
    }

    private fun openDashboardScreen() {
        navigate(DemoScreenFragmentDirections.actionDemoScreenToLaunchScreen(true))
    }

    private fun setupListeners() {
        toolbar?.setNavigationOnClickListener { onBackPressed() }

        driverButton?.setOnClickListener {
            // The analytics event is sent before the view model acts on the tap.
            AuthorizationAnalytics.sendDemoDriverEvent()
            viewModel.onDriverButtonClick()
        }

        transporterButton?.setOnClickListener {
            AuthorizationAnalytics.sendDemoCarrierEvent()
            viewModel.onTransporterButtonClick()
        }
    }

    private fun setupViews() {
        // requireView throws if the fragment has no view, so this must only run from onViewCreated
        // or later.
        toolbar = requireView().findViewById(R.id.toolbar)
        driverButton = requireView().findViewById(R.id.driverButton)
        transporterButton = requireView().findViewById(R.id.cargoCarrierButton)
    }
}
