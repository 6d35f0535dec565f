/*
 * Drives the dashboard screen: it gathers the user's profile, roles and feature flags, loads only
 * the sections the user may see, and turns clicks into one-off navigation events. Two private
 * snapshots are kept: screenData holds what the screen shows, and elementsData holds the inputs
 * from which DashboardElementsGenerator builds the element list. Every load result is folded into
 * one of them, and refreshScreenState rebuilds the elements and publishes screenData through
 * screenStateFlow. Navigation goes through an unbounded channel exposed as screenEventFlow.
 * Refreshes run as separate coroutines per section, each tracked by a Job that is cancelled before
 * the next run starts.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.analytics.screens.dashboard.DashboardAnalytics
import su.galrivex.cargoes.hansolofranchise.analytics.screens.other.OtherAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.Trip
import su.galrivex.cargoes.hansolofranchise.core.entities.dashboard.CarrierDashboardData
import su.galrivex.cargoes.hansolofranchise.core.entities.dashboard.DriverDashboardData
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation
import su.galrivex.cargoes.hansolofranchise.core.entities.truck_ratings.TruckRatingsResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.core.enums.ReportRatingType
import su.galrivex.cargoes.hansolofranchise.core.extensions.isMultiServiceAppInstalled
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.news_subscription.NewsSubscriptionExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance
import su.galrivex.cargoes.hansolofranchise.model.agreemnets.AgreementModel
import su.galrivex.cargoes.hansolofranchise.model.dashboard.DashboardModel
import su.galrivex.cargoes.hansolofranchise.model.dashboard.DashboardSettingsStore
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.remote_config.RemoteConfigModel
import su.galrivex.cargoes.hansolofranchise.model.single_account.BusinessAccountModel
import su.galrivex.cargoes.hansolofranchise.model.truck_ratings.TruckRatingsModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementName
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext

/**
 * needExplainForbiddenError is read once in init to decide whether ExplainForbiddenError is queued
 * before anything else; it is not stored.
 */
class DashboardViewModel(
    needExplainForbiddenError: Boolean,
    private val userModel: UserModel,
    private val userFeaturesModel: UserFeaturesModel,
    private val dashboardModel: DashboardModel,
    private val unreadNotificationsModel: UnreadNotificationsModel,
    private val agreementModel: AgreementModel,
    private val updateChecker: IUpdateChecker,
    private val remoteConfigModel: RemoteConfigModel,
    private val businessAccountModel: BusinessAccountModel,
    private val truckRatingsModel: TruckRatingsModel,
    private val notificationsModel: NotificationsModel,
) : ViewModel() {

    /**
     * One Job per independently refreshed part. Each update method cancels the stored Job before
     * launching a new one, so a repeated refresh replaces the running request instead of letting
     * two requests finish in either order and overwrite each other.
     */
    private var updateDashboardDataJob: Job? = null
    private var updateCurrentWalletJob: Job? = null
    private var updateAccountBalancesJob: Job? = null
    private var updateTruckRatingJob: Job? = null
    /**
     * Replaced on every unread-count check, which both the notification flow and each dashboard
     * update trigger.
     */
    private var unreadCountJob: Job? = null

    /**
     * UNLIMITED capacity means send never waits for the screen to collect, so events raised before
     * the UI subscribes are buffered and delivered later rather than dropped.
     */
    private val screenEventChannel = Channel<DashboardScreenEvent>(Channel.UNLIMITED)
    /**
     * Both snapshots change only by copy. viewModelScope runs on the main dispatcher, so the
     * coroutines below interleave only at suspension points, and each copy starts from the latest
     * value.
     */
    private var screenData = DashboardScreenData()
    private var elementsData = DashboardElementsData()

    /**
     * Seeded with the initial screenData and assigned only in refreshScreenState, so edits made to
     * screenData alone, such as isLoading or userProfile, reach the UI with the next refresh.
     */
    private val mutableScreenState = MutableStateFlow(screenData)
    val screenStateFlow: StateFlow<DashboardScreenData>
        get() = mutableScreenState.asStateFlow()

    /**
     * receiveAsFlow hands each event to only one collector, so with several collectors an event is
     * seen by just one of them.
     */
    val screenEventFlow: Flow<DashboardScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    /**
     * Queried from the package manager on every read, not cached; getUserFeatures reads it once
     * per call.
     */
    private val isMultiServiceAppInstalled: Boolean
        get() = provideApplicationContext().packageManager.isMultiServiceAppInstalled()

    /**
     * This coroutine collects notification changes for the ViewModel's whole lifetime, so it is
     * launched apart from the setup sequence, which would otherwise never get past it.
     */
    init {
        viewModelScope.launch {
            subscribeToNotificationsModel()
        }

        // Order matters: roles and features must be in elementsData before setScreenStateToLoading
        // builds elements and before checkUserRolesAndLoadDashboardData picks a role. The wallet,
        // balance and truck-rating loads are not started here; they run only from
        // updateDashboardData, so those sections keep the Loading state set here until an update
        // is triggered.
        viewModelScope.launch {
            checkNeedExplainForbiddenError(needExplainForbiddenError)
            getSupportPhone()
            getUserProfile()
            getUserRoles()
            getUserFeatures()
            setScreenStateToLoading()
            checkUserRolesAndLoadDashboardData()

            // Runs last, so a news subscription suggestion is queued after the forbidden-error
            // explanation and after the dashboard has loaded or failed.
            checkUserNewsSubscription()
        }
    }

    /**
     * True when at least one element can be configured for this user's features; the list is
     * computed anew on each call.
     */
    fun isDashboardSettingsAvailable(): Boolean {
        val dashboardElements = DashboardUtils.getDashboardElementsForSettings(userFeaturesModel)
        return dashboardElements.isNotEmpty()
    }

    /**
     * Analytics is sent even if the phone number has not loaded yet, in which case no call event
     * follows. The number comes from the current screenData, filled during init by
     * getSupportPhone.
     */
    fun onCallUsClicked() {
        DashboardAnalytics.sendSupportPhoneEvent()
        val supportPhoneNumber = screenData.supportPhoneNumber ?: return
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.CallToSupport(supportPhoneNumber))
        }
    }

    /**
     * The event is sent only from inside the lambda passed to
     * updateChecker.blockedByForceUpdateAction, so whether and when the mail screen opens is
     * decided by that checker.
     */
    fun onMailUsClicked() {
        DashboardAnalytics.sendSupportEvent()
        updateChecker.blockedByForceUpdateAction {
            viewModelScope.launch {
                sendScreenEvent(DashboardScreenEvent.ShowMailUsScreen)
            }
        }
    }

    /**
     * Resets all four section states to Loading and publishes them before reloading, so the screen
     * shows placeholders at once.
     */
    fun onUpdateDashboardDataTriggered() {
        setScreenStateToLoading()
        updateDashboardData()
    }

    /**
     * Pull to refresh, ignored for anonymous users. Unlike onUpdateDashboardDataTriggered, section
     * states are left as they are; isLoading is set in screenData only and reaches the flow with
     * the next refreshScreenState.
     */
    fun onRefreshTriggered() {
        if (screenData.isAnonymous) {
            return
        }
        screenData = screenData.copy(isLoading = true)
        updateDashboardData()
    }

    /**
     * The target list depends on the roles loaded into elementsData: carriers go to
     * transportations, every other user to trips.
     */
    fun onShowAllButtonClicked() {
        viewModelScope.launch {
            val event = createTransportationsOrTripsScreenEvent()
            sendScreenEvent(event)
        }
    }

    /**
     * Same role rule as onShowAllButtonClicked, but opens the completed filter; for example, a
     * driver-only user gets ShowTripsScreen(TripsType.COMPLETED).
     */
    fun onShowCompletedOrdersButtonClicked() {
        viewModelScope.launch {
            val event = createCompletedTransportationsOrTripsScreenEvent()
            sendScreenEvent(event)
        }
    }

    fun onRegistryButtonClick() {
        viewModelScope.launch {
            // orEmpty keeps the event argument non-null when remote config returns no URL.
            val registryUrl = remoteConfigModel.getRegistryUrl().orEmpty()
            screenEventChannel.send(DashboardScreenEvent.ShowRegistryScreen(registryUrl))
        }
    }

    fun onDashboardSettingsClicked() {
        DashboardAnalytics.sendSettingsEvent()
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.ShowDashboardSettings)
        }
    }

    fun onUserProfileClicked() {
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.ShowUserProfile)
        }
    }

    fun onNotificationsButtonClicked() {
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.ShowNotifications)
        }
    }

    fun onMapServicesClicked() {
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.ShowMapServices)
        }
    }

    fun onMyParkClicked() {
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.ShowMyPark)
        }
    }

    fun onSearchCargosButtonClicked() {
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.ShowSearchCargos)
        }
    }

    fun onTransportationClicked(transportation: Transportation) {
        DashboardAnalytics.sendMyTransportationItemEvent(transportation.id)
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.ShowTransportation(transportation))
        }
    }

    fun onObligatoryTransportationClicked(transportation: Transportation) {
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.ShowObligatoryTransportation(transportation))
        }
    }

    fun onTripClicked(trip: Trip) {
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.ShowTrip(trip))
        }
    }

    fun onReplenishClicked(accountBalance: AccountBalance) {
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.ShowReplenish(accountBalance))
        }
    }

    fun onFuelAccountDetailsClicked(accountBalance: AccountBalance) {
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.ShowFuelAccountDetails(accountBalance))
        }
    }

    /**
     * Each call cancels the previous check, so only the latest result is applied. An error keeps
     * the count already on screen; on success the count is shown through displayName, and a null
     * unreadCount clears it.
     */
    private fun checkUnreadMessagesCount() {
        unreadCountJob?.cancel()
        unreadCountJob = viewModelScope.launch {
            val result = notificationsModel.checkUnreadMessagesCount()
            if (result is ExecutionResult.Error) {
                return@launch
            }

            if (result is ExecutionResult.Success) {
                val unreadCount =
                    result.data.unreadCount
                screenData = screenData.copy(unreadMessageCount = unreadCount?.displayName)
                refreshScreenState()
            }
        }
    }

    /**
     * A null accountId is dropped before analytics is sent. toTransfer picks the start
     * destination: true passes TRANSFER, false passes null as startDestination.
     */
    fun onSingleAccountClicked(accountId: String?, toTransfer: Boolean) {
        accountId ?: return
        DashboardAnalytics.sendBusinessAccountEvent(accountId, toTransfer)
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.ShowSingleAccount(accountId, startDestination = if (toTransfer) "TRANSFER" else null))
        }
    }

    /**
     * Both the id and the type are required; if either is null, nothing is sent. The account opens
     * with PAYMENT_SCHEDULE as its start destination.
     */
    fun onPaymentScheduleClicked(accountId: String?, accountType: AccountType?) {
        accountId ?: return
        accountType ?: return
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.ShowSingleAccount(accountId, accountType, "PAYMENT_SCHEDULE"))
        }
    }

    fun onMyFinancesClicked() {
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.ShowMyFinances)
        }
    }

    fun onTruckRatingsClicked() {
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.ShowTruckRatings)
        }
    }

    fun onShowHelpDialog(data: HelpHintData) {
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.ShowHelpDialog(data))
        }
    }

    fun onLocationTrackingClicked() {
        DashboardAnalytics.sendGeolocationEnableClickEvent()
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.RequestLocationPermission)
        }
    }

    fun onLocationEnabled(isEnabled: Boolean) {
        refreshScreenState()
    }

    fun onMultiServiceBannerClicked() {
        DashboardAnalytics.sendMultiserviceBannerClickEvent()
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.OpenMultiServiceLink)
        }
    }

    fun onMultiServiceAppClicked() {
        OtherAnalytics.sendMultiServiceOpenAppEvent()
        viewModelScope.launch {
            sendScreenEvent(DashboardScreenEvent.OpenMultiServiceApp)
        }
    }

    /**
     * Suspends only to queue the event; with the unlimited channel, the init sequence continues
     * straight on.
     */
    private suspend fun checkNeedExplainForbiddenError(needExplainForbiddenError: Boolean) {
        if (needExplainForbiddenError.not()) {
            return
        }
        sendScreenEvent(DashboardScreenEvent.ExplainForbiddenError)
    }

    /**
     * The profile is stored without publishing; it reaches the screen with the next
     * refreshScreenState, which setScreenStateToLoading calls later in init.
     */
    private suspend fun getUserProfile() {
        val userProfile = userModel.getUserProfile()
        screenData = screenData.copy(userProfile = userProfile)
    }

    /**
     * Replaces the whole role list. hasCarrierRole and hasDriverRole read it, so it must run
     * before any role-dependent step.
     */
    private suspend fun getUserRoles() {
        val roles = userModel.getUserRoles()
        elementsData = elementsData.copy(userRoles = roles)
    }

    /**
     * Every emission triggers a new unread-count check. The collect block returns quickly because
     * checkUnreadMessagesCount only launches a Job, so overlapping checks are handled by
     * cancelling unreadCountJob.
     */
    private suspend fun subscribeToNotificationsModel() {
        unreadNotificationsModel.hasNewNotificationsFlow.collectLatest {
            checkUnreadMessagesCount()
        }
    }

    /**
     * Roles and features are reloaded before the role check so that changes made elsewhere apply.
     * The three section loads start at once in their own Jobs and read feature flags from
     * userFeaturesModel directly, so they do not wait for this sequence.
     */
    private fun updateDashboardData() {
        updateDashboardDataJob?.cancel()
        updateDashboardDataJob = viewModelScope.launch {
            getUserRoles()
            getUserFeatures()
            checkUserRolesAndLoadDashboardData()
            checkUnreadMessagesCount()
        }
        updateAccountBalances()
        updateCurrentWallet()
        updateTruckRating()
    }

    private fun updateCurrentWallet() {
        updateCurrentWalletJob?.cancel()
        updateCurrentWalletJob = viewModelScope.launch {
            loadCurrentWallet()
        }
    }

    private fun updateAccountBalances() {
        updateAccountBalancesJob?.cancel()
        updateAccountBalancesJob = viewModelScope.launch {
            loadAccountBalances()
        }
    }

    private fun updateTruckRating() {
        updateTruckRatingJob?.cancel()
        updateTruckRatingJob = viewModelScope.launch {
            loadTruckRating()
        }
    }

    /**
     * Stops when the user ignored the offer, is already subscribed, or the check gives anything
     * other than NoSubscription, such as a failure; only NoSubscription leads to the suggestion.
     */
    private suspend fun checkUserNewsSubscription() {
        if (userModel.isUserIgnoredNewsSubscription()) {
            return
        }
        val result = userModel.checkNewsSubscription()
        if (result is NewsSubscriptionExecutionResult.SubscriptionExists) {
            return
        }
        if (result !is NewsSubscriptionExecutionResult.NoSubscription) {
            return
        }
        onUserHasNoNewsSubscription()
    }

    /**
     * The suggestion needs the contacts policy URL; if fetching it fails, no suggestion is shown
     * and nothing is reported.
     */
    private suspend fun onUserHasNoNewsSubscription() {
        val result = agreementModel.getContactsPolicyUrl()
        if (result !is ExecutionResult.Success) {
            return
        }
        val url = result.data
        sendScreenEvent(DashboardScreenEvent.SuggestNewsSubscription(url))
    }

    /**
     * Branches are checked in order and the first match wins: anonymous carrier, then carrier,
     * then driver. A user holding both roles therefore gets only the carrier data, and for a user
     * with neither role no branch runs, so dashboardState is left unchanged.
     */
    private suspend fun checkUserRolesAndLoadDashboardData() {
        if (userFeaturesModel.isAnonymousCarrier) {
            setScreenStateToAnonymous()
            return
        }

        if (hasCarrierRole()) {
            loadCarrierDashboardData()
            return
        }

        if (hasDriverRole()) {
            loadDriverDashboardData()
            return
        }
    }

    /**
     * Anonymous users get no dashboard load, so isLoading is cleared here; hasCarrierRole is still
     * taken from the loaded roles.
     */
    private fun setScreenStateToAnonymous() {
        screenData = screenData.copy(
            hasCarrierRole = hasCarrierRole(),
            isAnonymous = true,
            isLoading = false
        )
        refreshScreenState()
    }

    /**
     * A hidden transportations element means no request, and isLoading is not touched on that
     * path. After a request, isLoading is cleared for both outcomes before the result is handled.
     */
    private suspend fun loadCarrierDashboardData() {
        if (!isElementVisible(DashboardElementName.TRANSPORTATIONS)) {
            return
        }
        val result = dashboardModel.getCarrierDashboardData()
        screenData = screenData.copy(isLoading = false)

        when (result) {
            is ExecutionResult.Error -> onLoadingDashboardError()
            is ExecutionResult.Success -> onLoadingTransportationsSuccess(result)
        }
    }

    /**
     * hasCompletedOrders is shared with the driver path; whichever role's data loaded last sets
     * it.
     */
    private fun onLoadingTransportationsSuccess(result: ExecutionResult.Success<CarrierDashboardData>) {
        val transportations = result.data.transportations
        val hasCompletedOrders = result.data.hasCompletedTransportations
        elementsData = elementsData.copy(
            transportations = transportations,
            hasCompletedOrders = hasCompletedOrders,
            dashboardState = DashboardFeaturesState.Success,
        )
        refreshScreenState()
    }

    private suspend fun loadDriverDashboardData() {
        if (!isElementVisible(DashboardElementName.TRIPS)) {
            return
        }
        val result = dashboardModel.getDriverDashboardData()
        screenData = screenData.copy(isLoading = false)

        when (result) {
            is ExecutionResult.Error -> onLoadingDashboardError()
            is ExecutionResult.Success -> onLoadingTripsSuccess(result)
        }
    }

    /**
     * Writes into the same hasCompletedOrders field used for carriers, so
     * DashboardElementsGenerator reads one flag whatever the role.
     */
    private fun onLoadingTripsSuccess(result: ExecutionResult.Success<DriverDashboardData>) {
        val trips = result.data.trips
        val hasCompletedTrips = result.data.hasCompletedTrips
        elementsData = elementsData.copy(
            trips = trips,
            hasCompletedOrders = hasCompletedTrips,
            dashboardState = DashboardFeaturesState.Success
        )
        refreshScreenState()
    }

    /**
     * Loaded first in init so onCallUsClicked has a number as early as possible; if this yields
     * null, call clicks send only analytics.
     */
    private suspend fun getSupportPhone() {
        val supportPhone = dashboardModel.getSupportPhoneNumber()
        screenData = screenData.copy(supportPhoneNumber = supportPhone)
    }

    /**
     * Only section states change; loaded data stays in elementsData, so the generator may still
     * see earlier lists while the states say Loading.
     */
    private fun setScreenStateToLoading() {
        elementsData = elementsData.copy(
            dashboardState = DashboardFeaturesState.Loading,
            walletState = DashboardFeaturesState.Loading,
            accountBalancesState = DashboardFeaturesState.Loading,
            truckRatingState = DashboardFeaturesState.Loading,
        )
        refreshScreenState()
    }

    /**
     * Every state change funnels through here: elements are regenerated from the whole
     * elementsData each time, then screenData, including any pending edits, is published. A
     * StateFlow skips values equal to its current one, so an unchanged snapshot causes no new
     * emission.
     */
    private fun refreshScreenState() {
        val elements = DashboardElementsGenerator(elementsData).generate()
        screenData = screenData.copy(elements = elements)
        mutableScreenState.value = screenData
    }

    /**
     * Kept internal so other code in the same module can raise events on this channel.
     */
    internal suspend fun sendScreenEvent(screenEvent: DashboardScreenEvent) {
        screenEventChannel.send(screenEvent)
    }

    private fun createTransportationsOrTripsScreenEvent(): DashboardScreenEvent {
        return if (hasCarrierRole()) {
            DashboardAnalytics.sendMyTransportationsButtonEvent()
            DashboardScreenEvent.ShowTransportationsScreen()
        } else {
            DashboardScreenEvent.ShowTripsScreen()
        }
    }

    private fun createCompletedTransportationsOrTripsScreenEvent(): DashboardScreenEvent {
        val type = TransportationsType.COMPLETED
        return if (hasCarrierRole()) {
            DashboardScreenEvent.ShowTransportationsScreen(type)
        } else {
            val tripsType = TripsType.COMPLETED
            DashboardScreenEvent.ShowTripsScreen(tripsType)
        }
    }

    private fun hasCarrierRole(): Boolean =
        elementsData.userRoles.contains(UserRole.CARRIER)

    private fun hasDriverRole(): Boolean =
        elementsData.userRoles.contains(UserRole.DRIVER)

    /**
     * Reads flags synchronously and copies them into elementsData without publishing, so the
     * change shows with the next refreshScreenState. Geolocation counts as on when either the
     * foreground or the background flag is set.
     */
    private fun getUserFeatures() {
        val viewCarrier = userFeaturesModel.isViewCarrierDashboard
        val viewDriver = userFeaturesModel.isViewDriverDashboard
        val viewBalance = userFeaturesModel.isViewBalance
        val viewPointOfSalesMap = userFeaturesModel.isViewPointOfSalesMap
        val createPaymentInvoice = userFeaturesModel.isCreatePaymentInvoice
        val transportResources = userFeaturesModel.isTransportResources
        val businessAccountView = userFeaturesModel.isBusinessAccountView
        val viewTruckRatings = userFeaturesModel.isViewTruckRatings
        val geolocations = userFeaturesModel.isGeoLocations
                || userFeaturesModel.isGeoLocationsBackground
        val marketingMultiService = userFeaturesModel.isMarketingMultiServiceMay2025

        // Offered only to pure drivers who already have the multi-service app installed
        val showMultiService = viewDriver && viewCarrier.not() && isMultiServiceAppInstalled

        // Example: viewDriver true, viewCarrier false and the app installed give
        // isViewMultiServiceApp true; the same user with carrier view as well gets false.
        elementsData = elementsData.copy(
            isViewCarrierDashboard = viewCarrier,
            isViewDriverDashboard = viewDriver,
            isViewBalance = viewBalance,
            isViewPointOfSalesMap = viewPointOfSalesMap,
            isViewTruckRatings = viewTruckRatings,
            isCreatePaymentInvoice = createPaymentInvoice,
            isTransportResources = transportResources,
            isBusinessAccountView = businessAccountView,
            isGeolocation = geolocations,
            isMarketingMultiServiceMay2025 = marketingMultiService,
            isViewMultiServiceApp = showMultiService,
        )
    }

    /**
     * Wallet and account balances are alternatives chosen by isBusinessAccountView: true loads the
     * wallet here, false lets loadAccountBalances run. Anonymous carriers and a hidden MY_FINANCES
     * element skip the request.
     */
    private suspend fun loadCurrentWallet() {
        val businessAccountView = userFeaturesModel.isBusinessAccountView
        if (businessAccountView.not()) {
            return
        }

        val isAnonymousCarrier = userFeaturesModel.isAnonymousCarrier
        if (isAnonymousCarrier) {
            return
        }

        if (!isElementVisible(DashboardElementName.MY_FINANCES)) {
            return
        }

        val result = businessAccountModel.getCurrentWallet()
        screenData = screenData.copy(isLoading = false)
        when (result) {
            is ExecutionResult.Error -> onLoadingCurrentWalletError()
            is ExecutionResult.Success -> onLoadingCurrentWalletSuccess(result)
        }
    }

    /**
     * Runs only when business account view is off, balance viewing is on, the user is not an
     * anonymous carrier and MONO_ACCOUNT is visible; each early return leaves accountBalancesState
     * as it was.
     */
    private suspend fun loadAccountBalances() {
        val businessAccountView = userFeaturesModel.isBusinessAccountView

        if (businessAccountView) {
            return
        }

        val viewBalance = userFeaturesModel.isViewBalance

        if (viewBalance.not()) {
            return
        }

        val isAnonymousCarrier = userFeaturesModel.isAnonymousCarrier
        if (isAnonymousCarrier) {
            return
        }

        if (!isElementVisible(DashboardElementName.MONO_ACCOUNT)) {
            return
        }

        val result = userModel.getAccountBalance()
        screenData = screenData.copy(isLoading = false)
        when (result) {
            is ExecutionResult.Success -> onLoadingAccountBalancesSuccess(result)
            is ExecutionResult.Error -> onLoadingAccountBalancesError()
        }
    }

    private fun onLoadingAccountBalancesSuccess(result: ExecutionResult.Success<List<AccountBalance>>) {
        val accountBalances = result.data
        elementsData = elementsData.copy(
            accountBalances = accountBalances,
            accountBalancesState = DashboardFeaturesState.Success,
        )
        refreshScreenState()
    }

    /**
     * A failure only marks the section as Error; balances loaded earlier remain in elementsData.
     */
    private fun onLoadingAccountBalancesError() {
        elementsData = elementsData.copy(
            accountBalancesState = DashboardFeaturesState.Error
        )
        refreshScreenState()
    }

    private fun onLoadingDashboardError() {
        elementsData = elementsData.copy(
            dashboardState = DashboardFeaturesState.Error
        )
        refreshScreenState()
    }

    private fun onLoadingCurrentWalletSuccess(result: ExecutionResult.Success<Wallet>) {
        elementsData = elementsData.copy(
            wallet = result.data,
            walletState = DashboardFeaturesState.Success
        )
        refreshScreenState()
    }

    private fun onLoadingCurrentWalletError() {
        elementsData = elementsData.copy(
            walletState = DashboardFeaturesState.Error
        )
        refreshScreenState()
    }

    /**
     * Requires the truck ratings feature, a non-anonymous user and a visible TRUCK_RATINGS
     * element; the report type requested here is always ClientBest.
     */
    private suspend fun loadTruckRating() {
        val viewTruckRatings = userFeaturesModel.isViewTruckRatings
        if (!viewTruckRatings) {
            return
        }
        val isAnonymousCarrier = userFeaturesModel.isAnonymousCarrier
        if (isAnonymousCarrier) {
            return
        }

        if (!isElementVisible(DashboardElementName.TRUCK_RATINGS)) {
            return
        }

        val reportRatingType = ReportRatingType.ClientBest
        val result = truckRatingsModel.getTruckRatings(reportRatingType)
        screenData = screenData.copy(isLoading = false)
        when (result) {
            is ExecutionResult.Error -> onLoadTruckRatingError()
            is ExecutionResult.Success -> onLoadTruckRatingSuccess(result)
        }
    }

    private fun onLoadTruckRatingSuccess(result: ExecutionResult.Success<TruckRatingsResponse>) {
        val truckRating = result.data
        elementsData = elementsData.copy(
            truckRatingState = DashboardFeaturesState.Success,
            truckRatings = truckRating,
        )
        refreshScreenState()
    }

    /**
     * As with the other sections, an error keeps any earlier truckRatings and only switches the
     * state.
     */
    private fun onLoadTruckRatingError() {
        elementsData = elementsData.copy(
            truckRatingState = DashboardFeaturesState.Error
        )
        refreshScreenState()
    }

    // Elements without stored settings are treated as visible
    private fun isElementVisible(elementName: DashboardElementName): Boolean {
        // Settings are read on every load, so a visibility change takes effect at the next
        // refresh.
        val elementSettings = DashboardSettingsStore.getElementSettings(elementName)
        return elementSettings?.isVisible ?: true
    }

}
