/*
 * Creates DemoScreenViewModel from the screen's phone plus an auth repository and location sender,
 * which provideDependency resolves when create runs.
 */
package su.galrivex.cargoes.hansolofranchise.auth.demo_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.location_sender.LocationSender

class DemoScreenViewModelFactory(
    private val phone: String,
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val authRepository by provideDependency<IAuthRepository>()
        val locationSender by provideDependency<LocationSender>()

        // The cast is unchecked: a DemoScreenViewModel is returned whatever modelClass is
        // requested.
        return DemoScreenViewModel(authRepository, locationSender, phone) as T
    }
}
