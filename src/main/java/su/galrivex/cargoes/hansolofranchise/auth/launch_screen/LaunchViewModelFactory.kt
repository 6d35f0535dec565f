/*
 * Builds LaunchViewModel for ViewModelProvider. It resolves the preload, auth, user-features and
 * session dependencies through provideDependency and passes along the demo flag fixed when the
 * factory was made.
 */
package su.galrivex.cargoes.hansolofranchise.auth.launch_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.auth.data.UserFeaturesRepositoryAuth
import su.galrivex.cargoes.hansolofranchise.auth.data.preload_data.IPreloadDataRepository
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserSessionModel

class LaunchViewModelFactory(private val isDemo: Boolean) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The delegated lookups sit inside create, so they are resolved each time a view model is
        // built rather than when the factory is constructed.
        val preloadDataRepository: IPreloadDataRepository by provideDependency()
        val authRepository: IAuthRepository by provideDependency()
        val userFeaturesRepositoryAuth: UserFeaturesRepositoryAuth by provideDependency()
        val userSessionModel: UserSessionModel by provideDependency()

        // create ignores modelClass and always builds a LaunchViewModel, which is cast to T
        // without a runtime check.
        @Suppress("UNCHECKED_CAST")
        return LaunchViewModel(
            preloadDataRepository = preloadDataRepository,
            authRepository = authRepository,
            userSessionModel = userSessionModel,
            userFeaturesRepositoryAuth = userFeaturesRepositoryAuth,
            isDemo = isDemo
        ) as T
    }
}
