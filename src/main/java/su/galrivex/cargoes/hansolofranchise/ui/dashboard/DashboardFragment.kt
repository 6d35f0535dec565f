/*
 * Hosts the dashboard screen: it renders the Compose dashboard and turns each one-shot event from
 * the view model into a navigation, an external app or call intent, or a location permission flow.
 * onViewCreated starts collecting events, registers the help dialog result listener and creates
 * the location checkers. These checkers must exist before onResume, which refreshes the dashboard
 * data and registers the provider receiver; onPause unregisters that receiver. Location results
 * from the permission prompt, the availability check and provider changes all go back through
 * viewModel.onLocationEnabled, so the view model keeps the single view of location state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.analytics.screens.dashboard.DashboardAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance
import su.galrivex.cargoes.hansolofranchise.location.LocationUtils
import su.galrivex.cargoes.hansolofranchise.location.permission_checker.LocationPermissionChecker
import su.galrivex.cargoes.hansolofranchise.location.permission_checker.PermissionRequestResult
import su.galrivex.cargoes.hansolofranchise.location.provider.implementation.GoogleLocationAvailabilityChecker
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.map.location.UserLocationProvidersChecker
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme

/**
 * onCreateView below returns its own ComposeView instead of inflating a layout, so the view
 * hierarchy is the Compose tree.
 */
class DashboardFragment : BaseNavigationFragment(R.layout.compose_item_view) {

    /**
     * Only needExplainForbiddenError is read from these arguments, and only when the view model
     * factory runs.
     */
    private val args: DashboardFragmentArgs by navArgs()

    /**
     * The factory lambda runs only when the fragment-scoped view model is first created, so later
     * argument values do not reach an existing view model.
     */
    internal val viewModel: DashboardViewModel by viewModels {
        DashboardViewModelFactory(
            needExplainForbiddenError = args.needExplainForbiddenError
        )
    }

    /**
     * Holds the latest availability check so a new check can cancel one still running before
     * starting.
     */
    private var checkLocationAvailabilityJob: Job? = null
    /**
     * The checkers are created in setupLocationPermissionChecker, and every call goes through a
     * safe call, so a null checker turns the call into a no-op instead of a crash.
     */
    private var locationPermissionChecker: LocationPermissionChecker? = null
    private var locationAvailabilityChecker: GoogleLocationAvailabilityChecker? = null
    /**
     * Reports provider on/off changes to viewModel::onLocationEnabled while its receiver is
     * registered between onResume and onPause.
     */
    private var locationProvidersChecker: UserLocationProvidersChecker? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The same view model instance drives the Compose content and emits the events collected
        // in observeEvents.
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    DashboardContent(viewModel = viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeStateAndEvents()
        setupFragmentListeners()
        // The checkers are created here so that they exist by the time onResume first calls
        // registerProvidersChangedReceiver.
        setupLocationPermissionChecker()
    }

    override fun onStart() {
        super.onStart()
        hideActionBar()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from any screen opened below reloads the dashboard
        // data.
        viewModel.onUpdateDashboardDataTriggered()
        // Paired with the unregister in onPause, so the receiver is only active while the screen
        // is resumed.
        registerProvidersChangedReceiver()
    }

    override fun onPause() {
        super.onPause()
        unregisterProvidersChangedReceiver()
    }

    override fun onDestroyView() {
        // Drops the checkers tied to this fragment when its view goes away;
        // setupLocationPermissionChecker creates fresh ones for the next view.
        locationPermissionChecker = null
        locationAvailabilityChecker = null
        super.onDestroyView()
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it is
            // started again, so events are not handled while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeEvents() {
        // Each event maps to exactly one action: a navigation, an external intent, a dialog or a
        // location check.
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is DashboardScreenEvent.CallToSupport -> {
                    handleCallToSupportEvent(event)
                }
                is DashboardScreenEvent.ShowMailUsScreen -> navigateToMailUsScreen()
                is DashboardScreenEvent.ShowTransportationsScreen -> {
                    navigateToTransportationsScreen(event)
                }
                is DashboardScreenEvent.ShowTripsScreen -> {
                    navigateToTripsScreen(event)
                }

                is DashboardScreenEvent.ExplainForbiddenError -> {
                    showForbiddenErrorExplanation()
                }

                is DashboardScreenEvent.SuggestNewsSubscription -> {
                    suggestNewsSubscription(event)
                }

                is DashboardScreenEvent.ShowRegistryScreen -> {
                    openRegistryScreen(event.registryUrl)
                }

                is DashboardScreenEvent.ShowDashboardSettings -> {
                    navigate(DashboardFragmentDirections.actionDashboardToSettings())
                }

                is DashboardScreenEvent.ShowUserProfile -> {
                    navigateToProfile()
                }

                is DashboardScreenEvent.ShowNotifications -> {
                    navigateToNotifications()
                }

                is DashboardScreenEvent.ShowMapServices -> {
                    navigateToMap()
                }

                is DashboardScreenEvent.ShowMyPark -> {
                    navigateToUserResources()
                }

                is DashboardScreenEvent.ShowSearchCargos -> {
                    navigateToCargosSearch()
                }

                is DashboardScreenEvent.ShowTransportation -> {
                    navigateToRequest(
                        requestId = event.transportation.id,
                        requestNumber = event.transportation.number,
                        requestType = RequestType.TRANSPORTATION
                    )
                }

                is DashboardScreenEvent.ShowObligatoryTransportation -> {
                    // Uses the cargo package's RequestType, which is a different type from the
                    // imported one, hence the fully qualified name.
                    navigate(
                        MainNavigationDirections.actionToCargoRequest(
                            event.transportation.id,
                            su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType.Obligatory
                        )
                    )
                }

                is DashboardScreenEvent.ShowTrip -> {
                    navigateToRequest(
                        requestId = event.trip.id.orEmpty(),
                        requestNumber = event.trip.number,
                        requestType = RequestType.TRIP
                    )
                }

                is DashboardScreenEvent.ShowReplenish -> {
                    navigateToReplenishmentSelectionDialog(event.accountBalance)
                }

                is DashboardScreenEvent.ShowFuelAccountDetails -> {
                    navigateToFuelAccountDetails(event.accountBalance)
                }

                is DashboardScreenEvent.ShowSingleAccount -> {
                    navigate(
                        MainNavigationDirections.actionToSingleAccount(
                            startDestination = event.startDestination,
                            walletId = event.accountId,
                            accountType = event.accountType
                        )
                    )
                }

                is DashboardScreenEvent.ShowMyFinances -> navigateToMyFinances()

                is DashboardScreenEvent.ShowTruckRatings -> navigateToTruckRatings()

                is DashboardScreenEvent.ShowHelpDialog -> showHelpDialog(data = event.data)

                is DashboardScreenEvent.RequestLocationPermission -> handleRequestLocationPermission()

                is DashboardScreenEvent.OpenMultiServiceLink -> {
                    // The link URL and the package name below both come from string resources, so
                    // they can change without touching this code.
                    val url = ResourcesUtils.getString(R.string.multiservice_banner_url)
                    ExternalActions.openExternalApp(context, url)
                }

                is DashboardScreenEvent.OpenMultiServiceApp -> {
                    val packageName = ResourcesUtils.getString(R.string.monopoly_fuel_package_name)
                    ExternalActions.openApplication(context, packageName)
                }
            }
        }
    }

    private fun setupFragmentListeners() {
        // The key matches the one passed to the help dialog in showHelpDialog. A result with
        // TRANSACTION_ACCOUNT_ID opens that account at the TRANSFER destination with Leasing as
        // the only method. A result without that key is ignored, and a key stored with a null
        // value gives an empty wallet id.
        setFragmentResultListener(HELP_REQUEST_KEY) { _, bundle ->
            if (bundle.containsKey(TRANSACTION_ACCOUNT_ID)) {
                val accountId = bundle.getString(TRANSACTION_ACCOUNT_ID).orEmpty()

                navigate(
                    MainNavigationDirections.actionToSingleAccount(
                        startDestination = "TRANSFER",
                        walletId = accountId,
                        availableMethods = arrayOf("Leasing")
                    )
                )
            }
        }
    }

    private fun openRegistryScreen(registryUrl: String) {
        ExternalActions.openExternalApp(requireContext(), registryUrl)
    }

    private fun handleCallToSupportEvent(event: DashboardScreenEvent.CallToSupport) {
        ExternalActions.call(requireContext(), event.supportPhoneNumber)
    }

    private fun navigateToMailUsScreen() {
        navigate(DashboardFragmentDirections.actionDashboardToMailUs())
    }

    private fun navigateToTransportationsScreen(
        event: DashboardScreenEvent.ShowTransportationsScreen
    ) {
        // A null transportationsType falls back to the action's default arguments; otherwise the
        // given type is passed on.
        navigate(
            event.transportationsType?.let {
                MainNavigationDirections.actionToTransportations(transportationsType = it)
            } ?: MainNavigationDirections.actionToTransportations()
        )
    }

    /**
     * Shared by the transportation and trip events, which differ only in the RequestType they
     * pass.
     */
    private fun navigateToRequest(
        requestId: String,
        requestNumber: String,
        requestType: RequestType,
    ) = navigate(
        DashboardFragmentDirections.actionDashboardToRequestDetails(
            requestId = requestId,
            requestNumber = requestNumber,
            requestType = requestType,
        )
    )

    private fun navigateToTripsScreen(
        event: DashboardScreenEvent.ShowTripsScreen
    ) {
        navigate(
            event.tripsType?.let {
                MainNavigationDirections.actionToTrips(tripsType = it)
            } ?: MainNavigationDirections.actionToTrips()
        )
    }

    private fun navigateToProfile() {
        // The analytics event is sent before navigating, so it is recorded even if the navigation
        // does not happen.
        DashboardAnalytics.sendUserProfileEvent()
        navigate(DashboardFragmentDirections.actionDashboardToUserProfile())
    }

    private fun navigateToNotifications() {
        DashboardAnalytics.sendUserNotificationsEvent()
        navigate(MainNavigationDirections.actionToNotificationsGroups())
    }

    private fun navigateToCargosSearch() {
        DashboardAnalytics.sendSearchCargoLabelEvent()
        navigate(DashboardFragmentDirections.actionDashboardToCargosSearch())
    }

    private fun navigateToFuelAccountDetails(accountBalance: AccountBalance) {
        // The contract id is used both to tag the analytics event and as the destination argument.
        DashboardAnalytics.sendMonoAccountItemEvent(accountBalance.contractInfo.id)
        navigate(
            MainNavigationDirections.actionToFuelAccountDetails(
                accountBalance.contractInfo.id
            )
        )
    }

    private fun navigateToUserResources() {
        DashboardAnalytics.sendMyTransportationsEvent()
        navigate(DashboardFragmentDirections.actionToUserResources(TabItem.Trucks))
    }

    private fun navigateToReplenishmentSelectionDialog(accountBalance: AccountBalance) {
        DashboardAnalytics.sendMonoAccountReplenishEvent(accountBalance.contractInfo.id)
        navigate(DashboardFragmentDirections.actionToReplenishmentSelectionDialog(accountBalance.contractInfo.id))
    }

    private fun navigateToMap() {
        DashboardAnalytics.sendFuelMapEvent()
        // Opens the map with a null argument.
        navigate(MainNavigationDirections.actionToMapFragment(null))
    }

    private fun navigateToTruckRatings() {
        navigate(DashboardFragmentDirections.actionToTruckRatingsFragment())
    }

    private fun navigateToMyFinances() {
        navigate(DashboardFragmentDirections.actionToMyFinancesFragment())
    }

    private fun showForbiddenErrorExplanation() {
        navigate(
            MainNavigationDirections.actionToErrorBottomSheet(
                title = getString(R.string.title_user_roles_changed),
                description = getString(R.string.description_user_roles_changed)
            )
        )
    }

    private fun showHelpDialog(data: HelpHintData) {
        // Passing HELP_REQUEST_KEY lets the dialog send its result back to the listener set up in
        // setupFragmentListeners.
        navigate(MainNavigationDirections.actionToHelpHintDialog(HELP_REQUEST_KEY, data))
    }

    private fun suggestNewsSubscription(event: DashboardScreenEvent.SuggestNewsSubscription) {
        navigate(
            DashboardFragmentDirections.actionDashboardToNewsSubscriptionSuggestion(
                contactsPolicyUrl = event.contactsPolicyUrl
            )
        )
    }

    private fun setupLocationPermissionChecker() {
        // The permission and availability checkers are given the fragment itself, while the
        // providers checker gets a context and the view model callback.
        locationPermissionChecker = LocationPermissionChecker(fragment = this@DashboardFragment)
        locationAvailabilityChecker = GoogleLocationAvailabilityChecker(fragment = this)
        locationProvidersChecker = UserLocationProvidersChecker(requireContext(), viewModel::onLocationEnabled)
    }

    private fun requestPermission() {
        // On GRANTED the view model is told the current location state at once; if location is
        // off, an availability check starts too and may report again when it finishes.
        // DENIED_PERMANENT sends the user to the app settings, since the prompt can no longer be
        // shown. Other results do nothing.
        locationPermissionChecker?.requestPermission { result ->
            if (result == PermissionRequestResult.GRANTED) {
                val isLocationEnabled = LocationUtils.isLocationEnabled()
                if (!isLocationEnabled)
                    checkLocationAvailability()
                viewModel.onLocationEnabled(isLocationEnabled)
            }
            if (result == PermissionRequestResult.DENIED_PERMANENT)
                ExternalActions.openApplicationSettings(requireContext())
        }
    }

    private fun registerProvidersChangedReceiver() = locationProvidersChecker?.registerReceiver()

    private fun unregisterProvidersChangedReceiver() =
        locationProvidersChecker?.unregisterReceiver()

    private fun checkLocationAvailability() {
        // Cancelling first means only the newest check can report its result to the view model.
        checkLocationAvailabilityJob?.cancel()
        // The job runs in the view's lifecycle scope, so it is cancelled with the view. The result
        // is true only when a checker exists and reports availability; a null checker counts as
        // false.
        checkLocationAvailabilityJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onLocationEnabled(
                locationAvailabilityChecker?.checkLocationAvailability() == true
            )
        }
    }

    private fun handleRequestLocationPermission() {
        // Permission is checked first. If it is granted but location is off, only the availability
        // check runs. If both are fine, nothing happens.
        when {
            !LocationUtils.isLocationPermissionGranted() -> requestPermission()
            !LocationUtils.isLocationEnabled() -> checkLocationAvailability()
        }
    }
}

/**
 * Shared with the help dialog flow: the request key and the bundle key that carries the account id
 * for the transfer navigation.
 */
internal const val HELP_REQUEST_KEY = "HELP_RESULT"
internal const val TRANSACTION_ACCOUNT_ID = "ID"
