/*
 * Shows a screen asking the user to allow location tracking, with an HTML hint and two buttons
 * that each send an analytics event and then tell the view model. The view model answers with
 * screen events, collected only while the view is at least STARTED, which either request the
 * location permission or move on to the dashboard. The request runs through a permission checker
 * created anew for each view. A permanently denied result opens the app's settings, and any other
 * result goes back to the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.location_tracking_request

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.welcome_screen.GeolocationAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.databinding.LocationTrackingRequestFragmentBinding
import su.galrivex.cargoes.hansolofranchise.location.permission_checker.LocationPermissionChecker
import su.galrivex.cargoes.hansolofranchise.location.permission_checker.PermissionRequestResult
import su.galrivex.cargoes.hansolofranchise.ui.main.MainViewModel
import su.galrivex.cargoes.hansolofranchise.ui.main.MainViewModelFactory
import su.galrivex.cargoes.hansolofranchise.utils.HtmlUtils
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar

class LocationTrackingRequestFragment : BaseNavigationFragment(R.layout.location_tracking_request_fragment) {
  /**
   * Nullable so it can be released in onDestroyView, and set again by
   * setupLocationPermissionChecker each time the view is created.
   */
  private var locationPermissionChecker: LocationPermissionChecker? = null

  private val binding by viewBinding({ LocationTrackingRequestFragmentBinding.bind(it) })

  internal val viewModel: LocationTrackingRequestViewModel by viewModels {
    LocationTrackingRequestViewModelFactory()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    hideActionBar()
    showPermissionHint()
    setupLocationPermissionChecker()
    setupListeners()
    observeEvents()
  }

  override fun onDestroyView() {
    // Cleared before super so the checker, which holds this fragment, does not outlive the view;
    // any later requestPermission call then does nothing.
    locationPermissionChecker = null
    super.onDestroyView()
  }

  private fun showPermissionHint() {
    val hintHtml = getString(R.string.hint_location_permission)
    val hint = HtmlUtils.parseHtml(hintHtml)
    binding.permissionHintText.setText(hint)
  }

  private fun setupLocationPermissionChecker() {
    locationPermissionChecker = LocationPermissionChecker(this)

    // Only an already granted permission is reported here; otherwise the view model hears nothing
    // until a button is pressed.
    if (locationPermissionChecker?.isPermissionGranted() == true) {
      viewModel.onPermissionGrantedBefore()
    }
  }

  private fun setupListeners() {
    binding.trackButton.setOnClickListener {
      GeolocationAnalytics.sendWelcomeScreenGeolocationEnableClickEvent()
      viewModel.onTrackButtonClicked()
    }
    binding.skipButton.setOnClickListener {
      GeolocationAnalytics.sendWelcomeScreenGeolocationSkipClickEvent()
      viewModel.onSkipButtonClicked()
    }
  }

  private fun observeEvents() {
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection is cancelled when the view drops below STARTED and restarted on return, so
      // events are not handled while the screen is stopped.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.screenEventFlow.collect { event ->
          when (event) {
            is LocationTrackingRequestScreenEvent.NavigateToDashboard -> navigateToDashboard()
            is LocationTrackingRequestScreenEvent.RequestLocationPermission -> requestPermission()
          }
        }
      }
    }
  }

  internal fun requestPermission() {
    locationPermissionChecker?.requestPermission(
      callback = { permissionRequestResult: PermissionRequestResult ->
        when (permissionRequestResult) {
          // Here the system dialog would no longer appear, so the only route left is the app's
          // settings screen, and the view model is not told.
          PermissionRequestResult.DENIED_PERMANENT -> {
            ExternalActions.openApplicationSettings(requireContext())
          }
          else -> viewModel.onPermissionResponseReceived()
        }
      }
    )
  }

  internal fun navigateToDashboard() {
    // A local delegate still resolves the instance shared with the host activity, not one scoped
    // to this fragment.
    val mainViewModel: MainViewModel by activityViewModels { MainViewModelFactory() }
    // Passes null when the activity's intent is null.
    mainViewModel.onUserAuthorized(requireActivity().intent?.extras)
    navigate(MainNavigationDirections.actionToDashboard(false))
  }
}
