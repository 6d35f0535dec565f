/*
 * Runs the main screen: it turns user roles, feature flags and unread-notification flows into a
 * bottom navigation state, and emits one-off screen events through an unbounded channel.
 * Construction loads roles and subscribes to notification flows, and onUserAuthorized runs the
 * post-login steps: token sync, role check, start event, push extras, feature flags, error
 * observation, update check and tracking. The mutable fields userRoles and bottomNavigationData
 * are rewritten by several coroutines, and each write is followed by setupBottomNavigationState,
 * which republishes the whole state. Most work runs in viewModelScope, so it stops when the view
 * model is cleared.
 */
package su.galrivex.cargoes.hansolofranchise.ui.main

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.analytics.screens.notification_center.NotificationCenterScreenAnalytics
import su.galrivex.cargoes.hansolofranchise.analytics.screens.other.OtherAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.core.extensions.isMultiServiceAppInstalled
import su.galrivex.cargoes.hansolofranchise.core.updater.ApplicationUpdateType
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.model.location_tracking.LocationTrackingModel
import su.galrivex.cargoes.hansolofranchise.model.push.PushTokenModel
import su.galrivex.cargoes.hansolofranchise.model.unhandled_notifications.UnhandledNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.push.data.PushPayload
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext

/**
 * Вью модель главного экрана
 */
class MainViewModel(
    private val userModel: UserModel,
    private val userFeaturesModel: UserFeaturesModel,
    private val locationTrackingModel: LocationTrackingModel,
    private val unreadNotificationsModel: UnreadNotificationsModel,
    private val unhandledNotificationsModel: UnhandledNotificationsModel,
    private val pushTokenModel: PushTokenModel,
    private val updateChecker: IUpdateChecker
) : ViewModel() {

    /**
     * Unlimited capacity means send never suspends, and events queue until someone collects them.
     */
    internal val screenEventChannel = Channel<MainScreenEvent>(Channel.UNLIMITED)
    /**
     * Each getter call wraps the same channel, so every event reaches only one collector even when
     * several collect.
     */
    val screenEventFlow: Flow<MainScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    /**
     * Because the capacity is unlimited, trySend succeeds unless the channel is closed.
     */
    private val unhandledNotificationsErrorChannel = Channel<Unit>(Channel.UNLIMITED)
    val unhandledNotificationsErrorFlow: Flow<Unit>
        get() = unhandledNotificationsErrorChannel.receiveAsFlow()

    val applicationUpdateTypeFlow: Flow<ApplicationUpdateType>
        get() = updateChecker.applicationUpdateTypeFlow

    /**
     * Stays Initial until roles arrive or a notification flow emits.
     */
    private val mutableBottomNavigationState =
        MutableStateFlow<BottomNavigationState>(BottomNavigationState.Initial)
    val bottomNavigationStateFlow: StateFlow<BottomNavigationState>
        get() = mutableBottomNavigationState.asStateFlow()

    /**
     * Stays empty until getUserRoles returns a non-empty list, and decides which navigation
     * variant is built.
     */
    private var userRoles = emptyList<UserRole>()
    /**
     * Replaced with copy, so each source changes only its own flags and keeps the others.
     */
    private var bottomNavigationData = BottomNavigationData()


    /**
     * If roles are still empty when a notification flow emits, setupBottomNavigationState falls
     * through to Driver.
     */
    init {
        checkUserRolesAndSetupBottomNavigationIfCan()
        subscribeToNotifications()
    }

    /**
     * Each step launches its own coroutine, so this order fixes only when the steps start, not
     * when they finish; handleExtraKeys reads the bundle right away.
     */
    fun onUserAuthorized(bundle: Bundle?) {
        createIfNeedAndSynchronizePushToken()
        checkUserRolesAndSetupBottomNavigationIfCan()
        handleUserAuthorized()
        handleExtraKeys(bundle)
        handleUserFeaturesForBottomNavigation()
        observeUnhandledNotificationError()
        checkAppVersionStatus()
        startLocationTrackingIfNeed()
    }

    /**
     * Rechecks the app version only for an authorized user, and checks that inside a coroutine.
     */
    fun onCheckAppVersionStatusTriggered() {
        viewModelScope.launch {
            if (userModel.isUserAuthorized()) {
                checkAppVersionStatus()
            }
        }
    }

    fun showAuthorization() = viewModelScope.launch {
        screenEventChannel.send(MainScreenEvent.ShowAuthorization)
    }

    /**
     * Extras from a new intent are dropped when the user is not authorized.
     */
    fun onNewIntentHandled(bundle: Bundle?) = viewModelScope.launch {
        val isUserAuthorized = userModel.isUserAuthorized()
        if (isUserAuthorized) {
            handleExtraKeys(bundle)
        }
    }

    /**
     * Users whose roles are all DRIVER get the dashboard, and an empty role list takes the cargo
     * branch. For example, the path "/cargo/123" splits into "", "cargo", "123" and gives
     * ShowCargo("123"). A null path sends nothing.
     */
    fun onDeepLinkHandled(uri: Uri) = viewModelScope.launch {
        val userRoles = userModel.getUserRoles()
        val event = if (
            userRoles.isNotEmpty()
            && userRoles.all { role -> role == UserRole.DRIVER }
        ) {
            MainScreenEvent.ShowDashboard
        } else {
            uri.path?.split("/")
                ?.lastOrNull()
                ?.let { cargoId ->
                    MainScreenEvent.ShowCargo(cargoId)
                }
        }
        if (event != null) {
            screenEventChannel.send(event)
        }
    }

    /**
     * Sends the event only for driver-dashboard users without the carrier dashboard who have the
     * multi-service app installed.
     */
    fun sendMultiServiceAppInstalledAnalyticsIfNeed() {
        val isViewCarrierDashboard = userFeaturesModel.isViewCarrierDashboard
        val isViewDriverDashboard = userFeaturesModel.isViewDriverDashboard
        val canSendAnalytics =
            isViewDriverDashboard && !isViewCarrierDashboard && isMultiServiceAppInstalled()
        if (canSendAnalytics) {
            OtherAnalytics.sendMultiServiceAppInstalledEvent()
        }
    }

    private fun handleExtraKeys(data: Bundle?) {
        // A null bundle does nothing.
        data ?: return

        // getInt returns 0 for a missing key, so only a nonzero id clears both unread flags.
        val isNewPushNotification = data.getInt("NOTIFICATION_ID") != 0
        if (isNewPushNotification) {
            unreadNotificationsModel.setHasUnreadInformationNotifications(isHasNotifications = false)
            unreadNotificationsModel.setHasUnreadOrderNotifications(isHasNotifications = false)
        }

        // Returns null when the key is missing or holds another type, and then no analytics or
        // navigation follows.
        val extraPushPayload =
            BundleCompat.getParcelable(data, "PUSH_PAYLOAD", PushPayload::class.java)
        if (extraPushPayload != null) {
            NotificationCenterScreenAnalytics.sendClickPushViewEvent(
                itemId = extraPushPayload.itemId,
                notificationId = extraPushPayload.id,
                itemType = extraPushPayload.itemType.value
            )

            // Analytics fire right away, while the navigation event is queued from a coroutine.
            viewModelScope.launch {
                screenEventChannel.send(MainScreenEvent.NavigateTo(extraPushPayload))
            }
        }
    }

    private fun createIfNeedAndSynchronizePushToken() {
        viewModelScope.launch {
            pushTokenModel.createIfNeedAndSynchronizePushToken()
        }
    }

    /**
     * Shows the tracking request only when the background-location feature is on and the model
     * says the request is needed; otherwise it shows the dashboard.
     */
    private fun handleUserAuthorized() {
        viewModelScope.launch {
            val canResolveBackgroundLocations = isGeoLocationsBackground()
            val needShowLocationTrackingRequest =
                locationTrackingModel.needShowLocationTrackingRequest()
            val event =
                if (canResolveBackgroundLocations && needShowLocationTrackingRequest) {
                    MainScreenEvent.ShowLocationTrackingRequest
                } else {
                    MainScreenEvent.ShowDashboard
                }
            screenEventChannel.send(event)
        }
    }

    /**
     * Reads the feature flags once, at authorization, then republishes the state.
     */
    private fun handleUserFeaturesForBottomNavigation() = viewModelScope.launch {
        bottomNavigationData = bottomNavigationData.copy(
            hasServiceMapVisibility = userFeaturesModel.isViewPointOfSalesMap,
            hasTransportResourcesVisibility = userFeaturesModel.isTransportResources
        )
        setupBottomNavigationState()
    }

    /**
     * Skips the update when roles are empty or unchanged, so repeated calls from init and
     * authorization do not republish the same state.
     */
    private fun checkUserRolesAndSetupBottomNavigationIfCan() {
        viewModelScope.launch {
            val currentUserRoles = userModel.getUserRoles()
            if (currentUserRoles.isNotEmpty() && userRoles != currentUserRoles) {
                userRoles = currentUserRoles
                setupBottomNavigationState()
            }
        }
    }

    /**
     * Two child coroutines are needed because each collect suspends for as long as its flow stays
     * active.
     */
    private fun subscribeToNotifications() {
        viewModelScope.launch {
            launch { subscribeToCargosSearchNotifications() }
            launch { subscribeToOrderAndAdvertisingNotifications() }
        }
    }

    private suspend fun subscribeToCargosSearchNotifications() {
        // Each emission rewrites only the cargo-search flag.
        unreadNotificationsModel.hasNewCargosSearchNotificationsFlow.collect { hasNotifications ->
            bottomNavigationData =
                bottomNavigationData.copy(hasNewCargosSearchNotifications = hasNotifications)
            setupBottomNavigationState()
        }
    }

    private suspend fun subscribeToOrderAndAdvertisingNotifications() {
        // combine emits only after both flows have emitted once. For example, order false and
        // information true give true. The empty collect() just drives the lambda, whose effect is
        // the state update.
        unreadNotificationsModel.hasNewOrderNotificationsFlow.combine(
            unreadNotificationsModel.hasNewInformationNotificationsFlow
        ) { hasNewOrderNotifications, hasNewInformationNotifications ->
            val hasNotifications = hasNewOrderNotifications || hasNewInformationNotifications
            bottomNavigationData =
                bottomNavigationData.copy(hasNewOrderOrAdvertisingNotifications = hasNotifications)
            setupBottomNavigationState()
        }.collect()
    }

    /**
     * CARRIER is tested first, so a user with both CARRIER and FUEL_BUYER gets Carrier. Empty or
     * driver-only roles get Driver.
     */
    private fun setupBottomNavigationState() {
        val state = when {
            userRoles.contains(UserRole.CARRIER) -> {
                BottomNavigationState.Carrier(data = bottomNavigationData)
            }
            userRoles.contains(UserRole.FUEL_BUYER) -> {
                BottomNavigationState.FuelBuyer(data = bottomNavigationData)
            }
            else -> {
                BottomNavigationState.Driver(data = bottomNavigationData)
            }
        }

        mutableBottomNavigationState.value = state
    }

    /**
     * Each error emission resets the model flag and signals the UI.
     */
    private fun observeUnhandledNotificationError() {
        unhandledNotificationsModel
            .getUnhandledNotificationErrorFlow()
            .onEach { sendUnhandledNotificationErrorEvent() }
            .launchIn(viewModelScope)
    }

    private fun sendUnhandledNotificationErrorEvent() {
        // Clears the pending flag in the model before signalling, so the error is marked as
        // handled.
        unhandledNotificationsModel.setNeedShowUnhandledNotificationError(value = false)
        unhandledNotificationsErrorChannel.trySend(Unit)
    }

    private fun checkAppVersionStatus() {
        updateChecker.checkAppVersionStatus()
    }

    /**
     * The event is sent only when the background-location feature is on.
     */
    private fun startLocationTrackingIfNeed() {
        viewModelScope.launch {
            if (isGeoLocationsBackground()) {
                screenEventChannel.send(MainScreenEvent.StartLocationTracking)
            }
        }
    }

    /**
     * Read on each call, so it reflects the flag at that moment.
     */
    private fun isGeoLocationsBackground() = userFeaturesModel.isGeoLocationsBackground

    /**
     * Queries the application context's package manager instead of an activity.
     */
    private fun isMultiServiceAppInstalled(): Boolean {
        return provideApplicationContext()
            .packageManager
            .isMultiServiceAppInstalled()
    }

}
