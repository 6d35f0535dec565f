/*
 * Hosts the main navigation graph and turns view-model state and events into navigation,
 * bottom-menu rebuilds and sign-in launches. onCreate builds the location tracker, nav controller,
 * bottom navigation and message shower in order, because the bottom navigation controller and the
 * collectors need the nav controller first. While the activity is started, five collectors read
 * flows from MainViewModel and RateAppAvailabilityViewModel and map each value to a navigate call
 * or a menu setup. Deep links from new intents, or replayed after a successful sign-in, are split:
 * payment returns for the current screen are handled here, and everything else goes to the view
 * model. On each start the activity registers itself with the app router, so logout and
 * forbidden-error handling can be triggered from outside it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.main

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import org.joda.time.Period
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.auth.AuthActivity
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType
import su.galrivex.cargoes.hansolofranchise.core.extensions.isLight
import su.galrivex.cargoes.hansolofranchise.core.updater.ApplicationUpdateType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.ActivityMainBinding
import su.galrivex.cargoes.hansolofranchise.di.IConnectionChecher
import su.galrivex.cargoes.hansolofranchise.location.LocationTracker
import su.galrivex.cargoes.hansolofranchise.router.IAppRouter
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.BottomNavigationSettings
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityEvent
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityViewModel
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityViewModelFactory
import su.galrivex.cargoes.hansolofranchise.utils.isDialog
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.updateViewHeight
import su.galrivex.cargoes.hansolofranchise.utils.app_bar.AppBarConfigurator
import su.galrivex.cargoes.hansolofranchise.utils.bottom_navigation.BottomNavigationController
import su.galrivex.cargoes.hansolofranchise.utils.notifications.NotificationDestinationGenerator
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserNavigationTracker
import java.util.Locale

/**
 * As an ActivityRouter it exposes openDashboardAndExplainForbiddenError and logout; setupAppRouter
 * hands this instance to appRouter.
 */
class MainActivity : AppCompatActivity(), ActivityRouter {

    private companion object {
        const val SCHEME_MONOPOLY_ONLINE = "monopolyonline"
        const val CONTRACT_ID = "contractId"
        const val CORRELATION_ID = "correlationId"
        const val PATH_PAYMENT_COMPLETED = "payment-completed"
    }

    /**
     * Both dependencies are nullable, and each use below goes through a safe call, so when one is
     * absent that step is skipped.
     */
    private val connectionChecker: IConnectionChecher? by provideDependency()
    private val appRouter: IAppRouter? by provideDependency()

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var bottomNavigationController: BottomNavigationController
    /**
     * Stays null until the first role-specific bottom navigation state arrives; it is then kept so
     * a state with the same top-level set can skip rebuilding the app bar.
     */
    private var appBarConfiguration: AppBarConfiguration? = null
    private val viewModel: MainViewModel by viewModels { MainViewModelFactory() }

    private val rateAppAvailabilityViewModel: RateAppAvailabilityViewModel by viewModels {
        RateAppAvailabilityViewModelFactory()
    }

    private var locationTracker: LocationTracker? = null

    private var messagesShower: MessagesShower? = null

    /**
     * Registered in a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires. RESULT_OK runs the post-sign-in steps; RESULT_CANCELED
     * closes the activity; any other code is ignored.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // This reads the activity's own intent, not the result data, so the extras and
                // deep link are those of the last intent set on the activity.
                viewModel.onUserAuthorized(intent?.extras)
                viewModel.sendMultiServiceAppInstalledAnalyticsIfNeed()
                intent?.data?.let(::onDeepLinkHandled)
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge and the theme are applied before super.onCreate and inflation, so the
        // inflated views pick up the theme.
        enableEdgeToEdge()
        setTheme(R.style.AppThemeCore)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Passing the saved bundle lets the tracker restore the state written in
        // onSaveInstanceState.
        initLocationTracker(savedInstanceState)
        setupConnectionChecker()
        initNavController()
        initBottomNavigationController()
        initMessagesShower()
        setupCustomToolbar()
        // showDefaultFragment is true only on a fresh start; after recreation the restored back
        // stack is kept.
        setupNavigationTracker(savedInstanceState)
        // Runs last because collected values navigate and rebuild menus, which need navController
        // and bottomNavigationController already assigned.
        observeViewModel()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A URI takes priority: an intent carrying both data and PUSH_PAYLOAD is handled only as a
        // deep link.
        when {
            intent?.data != null -> {
                onDeepLinkHandled(intent.data!!)
            }

            intent?.hasExtra("PUSH_PAYLOAD") == true -> {
                intent.extras?.let(viewModel::onNewIntentHandled)
            }
        }
        // Stored so later reads of intent, such as in the sign-in result callback or in logout,
        // see this newest intent.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Re-registering on every start keeps the router pointing at the current instance,
        // including after recreation.
        setupAppRouter()
        // The check's outcome comes back through applicationUpdateTypeFlow and is handled in
        // observeApplicationUpdateType.
        viewModel.onCheckAppVersionStatusTriggered()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        locationTracker?.saveLocationTrackingState(outState)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    override fun openDashboardAndExplainForbiddenError() {
        // With no current destination the id falls back to 1, which is then compared like any
        // other id; the dashboard opens with its flag set to true unless the user profile is
        // showing.
        val currentFragmentId = navController.currentDestination?.id ?: 1
        if (currentFragmentId != R.id.user_profile_fragment) {
            navController.navigate(MainNavigationDirections.actionToDashboard(true))
        }
    }

    override fun logout() {
        // Clearing the extras keeps a later successful sign-in from passing stale extras to
        // onUserAuthorized.
        intent = intent?.replaceExtras(bundleOf())
        locationTracker?.stopLocationTracking()
        // needLogout = true reaches AuthActivity as the NEED_LOGOUT extra.
        showAuthorization(true)
    }

    private fun initLocationTracker(savedInstanceState: Bundle?) {
        locationTracker = LocationTracker(this, savedInstanceState)
    }

    private fun setupConnectionChecker() {
        // The check lambda is assigned once the activity reaches started and captures this
        // activity, so its snackbar shows on this layout.
        lifecycleScope.launchWhenStarted {
            connectionChecker?.check = { checkConnection() }
        }
    }

    private fun setupNavigationTracker(savedInstanceState: Bundle?) {
        val showDefaultFragment = savedInstanceState == null
        UserNavigationTracker.setup(navController, showDefaultFragment)
    }

    private fun setupCustomToolbar() {
        setTopEmptyViewColor(R.color.colorDarkBlue)
        setSupportActionBar(binding.toolbar)

        // Gives the top spacer the height of the status bar or display cutout top inset, whichever
        // is larger, so the toolbar below sits clear of it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.topEmptyView) { topViewToUpdate, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.statusBars() or
                        WindowInsetsCompat.Type.displayCutout(),
            )
            topViewToUpdate.updateViewHeight(insets.top)
            windowInsets
        }

        // Horizontal and bottom padding come from the navigation bars and keyboard combined, while
        // the top padding is left as is because the spacer view covers it. The insets are returned
        // unchanged so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { rootView, windowInsets ->
            val imeInsets = windowInsets.getInsets(
                WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.ime(),
            )
            rootView.setPadding(imeInsets.left, rootView.paddingTop, imeInsets.right, imeInsets.bottom)
            windowInsets
        }
    }

    private fun setupAppRouter() {
        appRouter?.activityRouter = this
    }

    private fun checkConnection() {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // The snackbar appears when there is no active network at all, or when a network
        // exists but is neither connected nor connecting.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting) {
            // Anchored to the nav host view, so it appears over the current screen's content.
            val snackbar = Snackbar.make(
                binding.mainNavHostFragment,
                getString(R.string.error_no_internet_connection),
                Snackbar.LENGTH_LONG
            )
            snackbar.show()
        }
    }

    private fun initNavController() {
        // Looked up in the layout set by setContentView, so this must run after it.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    private fun initBottomNavigationController() {
        bottomNavigationController = BottomNavigationController(
            bottomNavigationView = binding.bottomNavigationView,
            navController = navController,
        )
    }

    private fun initMessagesShower() {
        messagesShower = MessagesShower(
            this,
            binding.mainNavHostFragment,
            layoutInflater,
        )
    }

    private fun observeViewModel() {
        // repeatOnLifecycle cancels all five collectors on stop and restarts them on the next
        // start. Each one gets its own launch because collect suspends until cancelled.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeApplicationUpdateType() }
                launch { observeBottomNavigationState() }
                launch { observeUnhandledNotificationError() }
                launch { observeEvents() }
                launch { observeRateAppEvents() }
            }
        }
    }

    private suspend fun observeApplicationUpdateType() {
        // Every emitted type leads to a global destination. Because the when is exhaustive, a new
        // enum value needs its own branch.
        viewModel.applicationUpdateTypeFlow.collect { applicationUpdateType ->
            val destination = when (applicationUpdateType) {
                ApplicationUpdateType.RECOMMEND_TO_UPDATE ->
                    MainNavigationDirections.actionGlobalToUpdateReminder()

                ApplicationUpdateType.NEED_TO_UPDATE ->
                    MainNavigationDirections.actionGlobalToForceUpdate()

                ApplicationUpdateType.MUST_TO_UPDATE ->
                    MainNavigationDirections.actionGlobalToAppNotSupport()
            }
            navController.navigate(destination)
        }
    }

    private suspend fun observeBottomNavigationState() {
        // Initial and any unmatched state leave the menu untouched; each role state rebuilds the
        // menu with its own settings and the state's data.
        viewModel.bottomNavigationStateFlow.collect { state ->
            when (state) {
                is BottomNavigationState.Initial -> Unit
                is BottomNavigationState.Carrier -> {
                    setupBottomNavigationAndActionBar(
                        settings = BottomNavigationSettings.CARRIER,
                        bottomNavigationData = state.data
                    )
                }

                is BottomNavigationState.Driver -> {
                    setupBottomNavigationAndActionBar(
                        settings = BottomNavigationSettings.DRIVER,
                        bottomNavigationData = state.data
                    )
                }

                is BottomNavigationState.FuelBuyer -> {
                    setupBottomNavigationAndActionBar(
                        settings = BottomNavigationSettings.FUEL_BUYER,
                        bottomNavigationData = state.data
                    )
                }

                else -> Unit
            }
        }
    }

    private suspend fun observeUnhandledNotificationError() {
        viewModel.unhandledNotificationsErrorFlow.collect {
            showUnhandledNotificationError()
        }
    }

    private fun showUnhandledNotificationError() {
    }

    private suspend fun observeEvents() {
        // Each event maps to one navigation or action. NavigateTo builds a fresh
        // NotificationDestinationGenerator around the nav controller for every push payload.
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is MainScreenEvent.StartLocationTracking -> locationTracker?.startLocationTracking()
                MainScreenEvent.ShowAuthorization -> showAuthorization()
                MainScreenEvent.ShowDashboard -> showDashboard()
                MainScreenEvent.ShowLocationTrackingRequest -> showLocationTrackingRequest()
                MainScreenEvent.ShowOnBoarding -> showOnBoardingScreen()
                is MainScreenEvent.ShowCargo -> showCargoScreen(event.cargoId)
                MainScreenEvent.ShowNeedExplainForbiddenError -> openDashboardAndExplainForbiddenError()
                MainScreenEvent.ShowNeedLogout -> logout()
                MainScreenEvent.ShowTransportation -> showTransportation()
                MainScreenEvent.ShowTrip -> showTrip()
                // Unavailable cargo falls back to the search screen with toTrades left false.
                MainScreenEvent.ShowUnavailableCargo -> showSearchScreen()
                is MainScreenEvent.ShowCargoSubscriptionById -> showCargoBySubscription(event)
                MainScreenEvent.ShowTrades -> showSearchScreen(toTrades = true)
                is MainScreenEvent.NavigateTo ->
                    NotificationDestinationGenerator(navController).navigateTo(event.pushPayload)
            }
        }
    }

    private suspend fun observeRateAppEvents() {
        rateAppAvailabilityViewModel.eventFlow.collect { event ->
            when (event) {
                is RateAppAvailabilityEvent.ShowRateApp -> {
                    handleShowRateAppEvent(event.type, period = event.period)
                }
            }
        }
    }

    private fun handleShowRateAppEvent(type: RatingType, period: Period?) {
        val currentDirection = navController.currentDestination
        // The rate screen opens only when a destination exists and is not a dialog, so it never
        // stacks on another dialog. Otherwise the event is dropped and not retried here.
        if (currentDirection != null && !currentDirection.isDialog()) {
            val direction = MainNavigationDirections.actionToRateApp(type, period)
            navController.navigate(direction)
        }
    }

    private fun showCargoBySubscription(event: MainScreenEvent.ShowCargoSubscriptionById) {
        // The subscription id is passed as the first argument of the search action.
        navController.navigate(MainNavigationDirections.actionToSearch(event.id))
    }

    private fun showSearchScreen(toTrades: Boolean = false) {
        navController.navigate(MainNavigationDirections.actionToSearch(toTrades = toTrades))
    }

    private fun showTrip() {
        navController.navigate(MainNavigationDirections.actionToTrips())
    }

    private fun showTransportation() {
        navController.navigate(MainNavigationDirections.actionToTransportations())
    }

    private fun showCargoScreen(cargoId: String) {
        // The second argument of the cargo action is always an empty string here.
        navController.navigate(
            MainNavigationDirections.actionToCargo(
                cargoId,
                ""
            )
        )
    }

    private fun showAuthorization(needLogout: Boolean = false) {
        val intent = Intent(this, AuthActivity::class.java).also {
            it.putExtra("NEED_LOGOUT", needLogout)
        }
        // The outcome is handled by activityResultLauncher: OK replays the post-sign-in steps, and
        // cancel finishes this activity.
        activityResultLauncher.launch(intent)
    }

    private fun showLocationTrackingRequest() {
        navController.navigate(MainNavigationDirections.actionToLocationTrackingRequest())
    }

    private fun showDashboard() {
        navController.navigate(MainNavigationDirections.actionToDashboard(false))
    }

    private fun showOnBoardingScreen() {
        navController.navigate(MainNavigationDirections.actionToOnBoarding(false))
    }

    private fun setupBottomNavigationAndActionBar(
        settings: BottomNavigationSettings,
        bottomNavigationData: BottomNavigationData
    ) {
        val menuRes = settings.bottomNavigationMenuResource
        val topLevelDestinationIds = settings.topLevelDestinationIds

        val menuItemBadgeVisibilityMap =
            createMenuItemIdsToBadgeVisibility(settings, bottomNavigationData)
        val menuItemVisibilityMap =
            createMenuItemIdsToVisibility(bottomNavigationData)

        // Setup runs first because the badge and visibility maps target item ids from the menu
        // inflated from menuRes.
        bottomNavigationController.setup(
            menuResource = menuRes,
            topLevelDestinationIds = topLevelDestinationIds,
        )
        bottomNavigationController.setMenuBadgeVisibility(menuItemBadgeVisibilityMap)
        bottomNavigationController.setMenuItemVisibility(menuItemVisibilityMap)
        // The list becomes a set so it can be compared with the stored configuration's top-level
        // destinations.
        setupActionBarWithNavController(topLevelDestinationIds.toSet())
    }

    private fun setupActionBarWithNavController(topLevelDestinationIds: Set<Int>) {
        // Two Driver states in a row share the same top-level set, so the second returns here
        // without attaching the app bar again.
        if (appBarConfiguration?.topLevelDestinations == topLevelDestinationIds) {
            return
        }

        // No drawer layout is used, and the fallback listener returns false, so navigating up has
        // no effect beyond what the nav controller can pop.
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        AppBarConfigurator
            .setupWithNavController(this, navController, appBarConfiguration!!)
    }

    /**
     * For CARRIER the map has dashboard and search keys; for DRIVER or FUEL_BUYER it has only the
     * dashboard key, so the search badge is left untouched.
     */
    private fun createMenuItemIdsToBadgeVisibility(
        settings: BottomNavigationSettings,
        bottomNavigationData: BottomNavigationData
    ): Map<Int, Boolean> {
        val map = mutableMapOf<Int, Boolean>()
        map[R.id.dashboardFragment] = bottomNavigationData.hasNewOrderOrAdvertisingNotifications
        if (settings == BottomNavigationSettings.CARRIER) {
            map[R.id.searchFragment] = bottomNavigationData.hasNewCargosSearchNotifications
        }
        // toMap returns a read-only copy, so the controller cannot change this builder.
        return map.toMap()
    }

    private fun createMenuItemIdsToVisibility(
        bottomNavigationData: BottomNavigationData
    ): Map<Int, Boolean> {
        // The map always holds exactly these two items, whatever the role, and the flags are
        // passed through unchanged.
        val mapFragmentVisibility = bottomNavigationData.hasServiceMapVisibility
        val userResourcesFragmentVisibility = bottomNavigationData.hasTransportResourcesVisibility

        val map = mutableMapOf<Int, Boolean>()
        map[R.id.mapFragment] = mapFragmentVisibility
        map[R.id.userResourcesFragment] = userResourcesFragmentVisibility
        return map.toMap()
    }

    /**
     * Colors the strip above the toolbar and switches the status-bar icons to the light-background
     * style when the color is light, so they stay readable. Any caller with an ActivityMainBinding
     * already inflated can use it.
     */
    fun setTopEmptyViewColor(@ColorRes colorRes: Int) {
        val color = ResourcesUtils.getColor(colorRes)
        val isLight = color.isLight()
        binding.topEmptyView.setBackgroundColor(color)
        window?.let {
            WindowInsetsControllerCompat(it, it.decorView).isAppearanceLightStatusBars = isLight
        }
    }

    private fun onDeepLinkHandled(uri: Uri) {
        when {
            // The scheme is lowercased and then matched with contains, so any scheme that contains
            // the constant matches, in any case. All other schemes, and URIs without a scheme, go
            // to the view model.
            uri.scheme?.lowercase(Locale.ROOT)
                ?.contains(SCHEME_MONOPOLY_ONLINE, ignoreCase = true) == true ->
                handleDeepLinkForCurrentFragment(uri)

            else -> viewModel.onDeepLinkHandled(uri)
        }
    }

    private fun handleDeepLinkForCurrentFragment(uri: Uri) {
        // The operation is the last path segment: "/a/payment-completed" gives
        // "payment-completed", while a trailing slash or a null path gives "" and matches nothing.
        val operationName = uri.path?.split("/")?.lastOrNull().orEmpty()
        val currentFragmentId = navController.currentDestination?.id

        // A payment-completed link is acted on only while the replenishment screen is current;
        // otherwise it is ignored.
        if (operationName == PATH_PAYMENT_COMPLETED && currentFragmentId == R.id.replenishmentFragment) {
            navigateToCurrentReplenishmentFragment()
        }
    }

    private fun navigateToCurrentReplenishmentFragment() {
        // Reopens replenishment with the current entry's contract ids as SBP, marked as paid.
        // Nothing happens if either id is missing or empty.
        navController.currentBackStackEntry?.arguments?.let { bundle ->
            val contractId = bundle.getString(CONTRACT_ID).orEmpty()
            val contractCorrelationId = bundle.getString(CORRELATION_ID).orEmpty()

            if (contractId.isNotEmpty() && contractCorrelationId.isNotEmpty()) {
                val destination = MainNavigationDirections.actionToReplenishmentFragment(
                    contractId = contractId,
                    correlationId = contractCorrelationId,
                    replenishmentType = ReplenishmentType.Sbp,
                    isPaymentCompleted = true,
                )
                navController.navigate(destination)
            }
        }
    }
}
