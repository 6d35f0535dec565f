/*
 * Drives the profile screen by holding one ProfileScreenState in a StateFlow and sending one-shot
 * navigation events through a channel. Each loader runs in viewModelScope and publishes its part
 * of the state by copying the current value. Creation and swipe-to-refresh both load the profile
 * and then the roles. The roles decide which branch runs: a user whose only role is driver gets
 * the news subscription, and any other user gets the platform services list. Subscription toggles
 * are shown at once and rolled back if the server update fails.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.core.network.executors.services.ServicesExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.network.executors.services.ServicesExecutionResultError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscription
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem
import su.galrivex.cargoes.hansolofranchise.model.location_tracking.LocationTrackingModel
import su.galrivex.cargoes.hansolofranchise.model.remote_config.RemoteConfigModel
import su.galrivex.cargoes.hansolofranchise.model.services.ServicesModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel

class ProfileViewModel(
    private val userModel: UserModel,
    private val userFeaturesModel: UserFeaturesModel,
    private val servicesModel: ServicesModel,
    private val locationTrackingModel: LocationTrackingModel,
    private val remoteConfigModel: RemoteConfigModel
) : ViewModel() {

    /**
     * Unlimited capacity means send never suspends because of a full buffer, so events queue until
     * the screen collects them.
     */
    val eventChannel = Channel<ProfileScreenEvent>(Channel.UNLIMITED)

    private val mutableScreenState = MutableStateFlow(ProfileScreenState())
    val screenState: StateFlow<ProfileScreenState> = mutableScreenState.asStateFlow()

    /**
     * Working copy of the subscription that toggles edit. It stays null until getUserSubscription
     * finishes, and while it is null every toggle leaves the subscription null.
     */
    private var newsSubscription: UserSubscription? = null

    init {
        updateUserProfile()
        if (userFeaturesModel.isAnonymousCarrier) {
            mutableScreenState.value = screenState.value.copy(
                isAnonymous = true
            )
        }
        getUserProfileRoles()
    }

    /**
     * Only updateUserProfile clears isRefreshing, so the indicator stops when the profile request
     * returns, whether or not the roles request has finished.
     */
    fun onSwipeToRefresh() {
        mutableScreenState.value = screenState.value.copy(
            isRefreshing = true
        )
        updateUserProfile()
        getUserProfileRoles()
    }

    /**
     * Returns the launched Job; callers here ignore it.
     */
    fun updateUserProfile() = viewModelScope.launch {
        val profile = userModel.getUserProfile()
        // A null profile leaves the state untouched, except that isRefreshing is reset.
        if (profile != null) {
            mutableScreenState.value = screenState.value.copy(
                userProfile = profile,
                isRefreshing = false
            )
        } else {
            mutableScreenState.value = screenState.value.copy(
                isRefreshing = false
            )
        }
    }

    fun updateLocationTrackingRequest(needLocationTracking: Boolean) {
        mutableScreenState.value = screenState.value.copy(
            needLocationTracking = needLocationTracking
        )
    }

    fun onRepeatLoadServices() {
        getPlatformServices()
    }

    fun onLogoutButtonClicked() {
        logout()
    }

    fun onSubscribeChangeButtonChecked(subscriptionId: String, isSubscribed: Boolean) {
        changeSubscriptionState(subscriptionId, isSubscribed)
    }

    fun onRegistryBtnClicked() {
        viewModelScope.launch {
            val registryUrl = remoteConfigModel.getRegistryUrl().orEmpty()
            eventChannel.send(ProfileScreenEvent.ShowRegistryScreen(registryUrl))
        }
    }

    private fun logout() = viewModelScope.launch {
        eventChannel.send(ProfileScreenEvent.ShowUserLoggedOut)
    }

    private fun getUserProfileRoles() = viewModelScope.launch {
        val roles = getUserRoles()
        // The user counts as a driver only when driver is the sole remaining role: [DRIVER] gives
        // true, while [DRIVER, another] and an empty list give false.
        val isDriver = roles.size == 1 && roles.any { it == UserRole.DRIVER }
        val needLocationTracking = locationTrackingModel.needLocationTracking()
        val geoLocations = userFeaturesModel.isGeoLocations
        val reportsForMonopolyBusiness = userFeaturesModel.isReportsForMonopolyBusiness

        mutableScreenState.value = screenState.value.copy(
            isDriverOnly = isDriver,
            needLocationTracking = needLocationTracking,
            isGeoLocations = geoLocations,
            isReportsForMonopolyBusiness = reportsForMonopolyBusiness,
            showPlatformServices = !isDriver
        )

        // Drivers load subscriptions and never the platform services; everyone else loads services
        // and never the subscription.
        when (isDriver) {
            false -> getPlatformServices()
            else -> getUserSubscription()
        }
    }

    private fun getUserSubscription() = viewModelScope.launch {
        // A failed request is treated like having no subscriptions.
        val subscriptions = when (val result = userModel.getUserSubscription()) {
            is ExecutionResult.Success -> result.data
            is ExecutionResult.Error -> emptyList()
        }
        // Only the first subscription is kept; an empty result sets it to null.
        newsSubscription = subscriptions.firstOrNull()
        mutableScreenState.value = screenState.value.copy(
            newsSubscription = newsSubscription
        )
    }

    private fun getPlatformServices() {
        // The loading state is published before the request starts, so both the first load and a
        // retry show loading at once.
        mutableScreenState.value = screenState.value.copy(
            platformServicesState = PlatformServicesState.ServicesLoad
        )
        viewModelScope.launch {
            val result = servicesModel.getServices()
            val state = when (result) {
                is ServicesExecutionResult.Success -> {
                    PlatformServicesState.ServicesReady(result.data)
                }

                is ServicesExecutionResult.Error -> {
                    // Only the Unavailable error gets its own state; any other error maps to
                    // ErrorOccurred.
                    when (result.error) {
                        ServicesExecutionResultError.Unavailable -> PlatformServicesState.Unavailable
                        else -> PlatformServicesState.ErrorOccurred
                    }
                }
            }
            mutableScreenState.value = screenState.value.copy(platformServicesState = state)
        }
    }

    private fun changeSubscriptionState(subscriptionId: String, isSubscribed: Boolean) {
        // The old item is captured before the optimistic update so it can be restored if the
        // update fails.
        val currentSubscription = newsSubscription?.items?.find { it.id == subscriptionId }
        // The new value is shown before the server confirms it.
        updateScreenStateWithSubscriptionState(subscriptionId, isSubscribed)
        viewModelScope.launch {
            val result = userModel.updateUserSubscription(subscriptionId, isSubscribed)
            // Если подписка не обновлена, то надо вернуть старое значение
            if (result is ExecutionResult.Error) {
                // Restores the earlier flag, or false if the id was not in the list.
                updateScreenStateWithSubscriptionState(
                    subscriptionId,
                    currentSubscription?.isSubscribed ?: false
                )
            }
        }
    }

    private fun updateScreenStateWithSubscriptionState(subscriptionId: String, isSubscribed: Boolean) {
        val itemsList = mutableListOf<UserSubscriptionItem>()
        // If no item has this id, item is null and the list is copied unchanged, but the state is
        // still republished.
        val item = newsSubscription?.items?.find { it.id == subscriptionId }?.copy(
            isSubscribed = isSubscribed
        )
        newsSubscription?.items?.forEach { existing ->
            itemsList.add(if (existing.id == subscriptionId && item != null) item else existing)
        }
        newsSubscription = newsSubscription?.copy(
            items = itemsList
        )
        mutableScreenState.value = screenState.value.copy(
            newsSubscription = newsSubscription
        )
    }

    // Роли пользователя без анонимной роли
    private suspend fun getUserRoles(): List<UserRole> {
        val roles = userModel.getUserRoles()
        val anonymous = roles.find { it.code == ANONYMOUS_ROLE }
        // List.minus removes only the first matching element, so [Anonymous, DRIVER] becomes
        // [DRIVER], and that user counts as driver-only.
        return anonymous?.let { roles.minus(it) } ?: roles
    }

    private companion object {
        /**
         * Compared against UserRole.code, not the enum value.
         */
        const val ANONYMOUS_ROLE = "Anonymous"
    }
}
