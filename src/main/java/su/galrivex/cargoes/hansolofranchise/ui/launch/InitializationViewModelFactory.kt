/*
 * Builds an InitializationViewModel with an IAuthRepository obtained through the provideDependency
 * delegate, whatever class is requested; modelClass is not consulted.
 */
package su.galrivex.cargoes.hansolofranchise.ui.launch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class InitializationViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {

        val authRepository: IAuthRepository by provideDependency()

        return InitializationViewModel(
            authRepository = authRepository
        ) as T
    }
}
