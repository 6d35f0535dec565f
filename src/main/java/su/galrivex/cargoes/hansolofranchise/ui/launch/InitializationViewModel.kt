/*
 * On creation, runs an authorization token migration check. When the check calls its logout
 * callback, the screen state is set to AuthorizationTokenMigration while the repository logs out,
 * then set back to Initial. Once the check returns, a ShowAuthorization event is queued. The UI
 * watches screenStateFlow for the current state and collects screenEventFlow for one-off events.
 */
package su.galrivex.cargoes.hansolofranchise.ui.launch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.utils.authorizationtokenmigration.AuthorizationTokenMigration

class InitializationViewModel(
    private val authRepository: IAuthRepository
) : ViewModel() {

    /**
     * Unlimited capacity means send never suspends, so an event queued before the UI starts
     * collecting is kept; receiveAsFlow hands each event to only one collector.
     */
    private val screenEventChannel = Channel<InitializationScreenEvent>(Channel.UNLIMITED)
    val screenEventFlow: Flow<InitializationScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    /**
     * Initial is both the start value and the value restored after a migration logout.
     */
    private val mutableScreenState = MutableStateFlow<InitializationScreenState>(InitializationScreenState.Initial)
    val screenStateFlow: StateFlow<InitializationScreenState>
        get() = mutableScreenState.asStateFlow()

    init {
        // Launched in viewModelScope, so the check is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            checkAuthorizationTokenMigration()
        }
    }

    private suspend fun checkAuthorizationTokenMigration() {
        // The state stays AuthorizationTokenMigration for the whole logout call and returns to
        // Initial only after logout finishes.
        AuthorizationTokenMigration().check(authTokenVersion = 1,
            onLogout = {
                setScreenStateToAuthorizationTokenMigration() // Показываем сообщение о необходимости авторизации
                logout() // Разлогиниваем пользователя
                setScreenStateToInitial() // Возвращаем экран к первоначальному состоянию
            }
        )
        // Queued whether or not the logout callback ran, but only if check returns without
        // throwing.
        sendScreenEvent(InitializationScreenEvent.ShowAuthorization)
    }

    private suspend fun logout() {
        authRepository.logout()
    }

    private fun setScreenStateToInitial() {
        mutableScreenState.value = InitializationScreenState.Initial
    }

    private fun setScreenStateToAuthorizationTokenMigration() {
        mutableScreenState.value = InitializationScreenState.AuthorizationTokenMigration
    }

    private fun sendScreenEvent(event: InitializationScreenEvent) {
        // A separate coroutine is launched, so the caller does not wait for delivery.
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }

}
