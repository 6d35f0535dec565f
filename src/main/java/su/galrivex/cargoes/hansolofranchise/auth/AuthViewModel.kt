/*
 * Auth ViewModel whose only action runs the repository's logout in viewModelScope, with a factory
 * that takes the repository from the app's dependency provider.
 */
package su.galrivex.cargoes.hansolofranchise.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class AuthViewModel(private val authRepository: IAuthRepository) : ViewModel() {

    /**
     * Returns the Job so callers can wait on or cancel it; the coroutine is cancelled when the
     * ViewModel is cleared.
     */
    fun logout(): Job = viewModelScope.launch {
        authRepository.logout()
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AuthViewModel(
                authRepository = provideDependency<IAuthRepository>().value
            ) as T
        }
    }

}
