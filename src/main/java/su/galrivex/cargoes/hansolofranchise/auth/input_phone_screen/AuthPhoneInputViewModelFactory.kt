/*
 * Builds AuthPhoneInputViewModel for ViewModelProvider and resolves IAuthRepository through
 * provideDependency each time create is called.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_phone_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

/**
 * Фабрика для [AuthPhoneInputViewModel]
 *
 */
class AuthPhoneInputViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked, so any requested class receives an AuthPhoneInputViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val authRepository: IAuthRepository by provideDependency()
        return AuthPhoneInputViewModel(authRepository = authRepository) as T
    }
}
