/*
 * Builds an AuthCodeInputViewModel for whatever class is requested, passing the screen's phone
 * model and resolving the repository and location sender through provideDependency at creation
 * time. The unchecked cast relies on callers asking only for this ViewModel type.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_code_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import su.galrivex.cargoes.hansolofranchise.auth.data.AuthFromPhoneToCodeModel
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.utils.location_sender.LocationSender
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

@Suppress("UNCHECKED_CAST")
internal class AuthCodeInputViewModelFactory(
    private val model: AuthFromPhoneToCodeModel
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never inspected.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val authRepository = provideDependency<IAuthRepository>().value
        val locationSender = provideDependency<LocationSender>().value
        return AuthCodeInputViewModel(
            model = model,
            authRepository = authRepository,
            locationSender = locationSender
        ) as T
    }
}
