/*
 * Decides where the app goes at launch. On creation it checks the stored auth flag and either
 * emits an authorization event or starts the user session and refreshes features, string resources
 * and profile metrics. If a profile is cached, it shows a personal greeting for three seconds. If
 * no profile is cached, it preloads data instead. Success then emits a main-screen event, or a
 * search-screen event in demo mode. One-shot navigation events travel through a buffered channel
 * exposed as a flow, while the greeting lives in a state flow that starts as General.
 */
package su.galrivex.cargoes.hansolofranchise.auth.launch_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.auth.data.UserFeaturesRepositoryAuth
import su.galrivex.cargoes.hansolofranchise.auth.data.api.PreloadDataResult
import su.galrivex.cargoes.hansolofranchise.auth.data.preload_data.IPreloadDataRepository
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserSessionModel

@Suppress("UnnecessaryVariable")
class LaunchViewModel(
    private val preloadDataRepository: IPreloadDataRepository,
    private val authRepository: IAuthRepository,
    private val userSessionModel: UserSessionModel,
    private val userFeaturesRepositoryAuth: UserFeaturesRepositoryAuth,
    private val isDemo: Boolean
) : ViewModel() {

    /**
     * Unlimited capacity means send never suspends, so events raised from init wait in the buffer
     * until the screen starts collecting; receiveAsFlow hands each event to just one collector.
     */
    private val screenEventChannel: Channel<LaunchScreenEvent> = Channel(Channel.UNLIMITED)
    private val mutableScreenState: MutableStateFlow<LaunchScreenState> = MutableStateFlow(
        LaunchScreenState.General
    )

    /**
     * Runs once per instance, so the launch check starts as soon as the factory builds the view
     * model, before any collector subscribes.
     */
    init {
        checkAuthentication()
    }

    fun getScreenEventFlow(): Flow<LaunchScreenEvent> = screenEventChannel.receiveAsFlow()

    fun getScreenStateFlow(): StateFlow<LaunchScreenState> = mutableScreenState.asStateFlow()

    private fun checkAuthentication() {
        viewModelScope.launch {
            if (!KeyValueStore.isAuthenticated()) {
                sendScreenEvent(LaunchScreenEvent.ShowAuthorizationScreen)
                return@launch
            }

            // The session start and refreshes run in this order in the same coroutine, all before
            // the cached profile is read.
            userSessionModel.startUserSession()
            userFeaturesRepositoryAuth.updateUserFeatures()
            userFeaturesRepositoryAuth.updateStringResources()
            authRepository.updateUserProfileMetrics()

            checkAndPreloadData()
        }
    }

    /**
     * Проверка ролей пользователя.
     * @return *true* - пользователь является водителем и не является перевозчиком
     * @return *false* - иначе, в том числе если роли не сохранены
     */
    private fun isDriverUserRole(): Boolean {
        val userRoles = KeyValueStore[USER_ROLES_KEY]
        // Example: stored roles with the driver code but not the carrier code give true, while
        // roles with both codes give false.
        return if (userRoles == null) false
        else userRoles.contains(UserRole.DRIVER.code) && !userRoles.contains(UserRole.CARRIER.code)
    }

    private suspend fun checkAndPreloadData() {
        val userProfile = KeyValueStore.getUserProfile()
        // Without a cached profile there is no name for the greeting, so the repository preload
        // decides between the main screen and logout.
        if (userProfile == null) {
            preloadData()
        } else {
            val isDriver = isDriverUserRole()
            with(userProfile) {
                setScreenToPersonalState(
                    firstName = firstName,
                    middleName = middleName,
                    isDriverUserRole = isDriver
                )
            }
            // Show the personal greeting for a moment before moving on
            delay(3000)
            onLoadingSuccess()
        }
    }

    private suspend fun preloadData() {
        // Results other than Success or Error send no event, leaving the screen in its current
        // state.
        when (preloadDataRepository.preloadData()) {
            is PreloadDataResult.Success -> {
                onLoadingSuccess()
            }

            is PreloadDataResult.Error -> {
                onLoadingError()
            }

            else -> {}
        }
    }

    private suspend fun onLoadingSuccess() {
        if (isDemo) {
            sendScreenEvent(LaunchScreenEvent.ShowSearchScreen)
        } else {
            sendScreenEvent(LaunchScreenEvent.ShowMainScreen)
        }
    }

    /**
     * The event is sent only after the repository logout returns, so navigation to authorization
     * follows the logout call.
     */
    private suspend fun onLoadingError() {
        logout()
        sendScreenEvent(LaunchScreenEvent.ShowAuthorizationScreen)
    }

    private suspend fun logout() {
        authRepository.logout()
    }

    private fun setScreenToPersonalState(
        firstName: String?,
        middleName: String?,
        isDriverUserRole: Boolean
    ) {
        // listOfNotNull drops missing parts, so firstName "Anna" with a null middleName gives
        // "Anna", and both set gives "Anna Petrovna".
        mutableScreenState.value = LaunchScreenState.Personal(
            userName = listOfNotNull(firstName, middleName).joinToString(" "),
            isDriverUserRole = isDriverUserRole
        )
    }

    private suspend fun sendScreenEvent(event: LaunchScreenEvent) {
        screenEventChannel.send(event)
    }

    private companion object {
        @Deprecated("Use Feature")
        const val USER_ROLES_KEY = "USER_ROLES_KEY"
    }
}
