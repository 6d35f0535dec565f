/*
 * Builds the cargo request screen's view model, taking the request type, cargo id and full cargo
 * info from the fragment arguments, and getting the cargos, unread notifications and user features
 * models plus the update checker from the dependency providers.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class CargoRequestViewModelFactory(
    private val args: CargoRequestFragmentArgs
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so the cast to T holds only when CargoRequestViewModel is
        // the class asked for.
        return CargoRequestViewModel(
            requestType = args.requestType,
            cargoId = args.cargoId,
            updatedCargoFullInfo = args.cargoFullInfo,
            cargosModel = provideModel<CargosModel>(),
            updateChecker = provideDependency<IUpdateChecker>().value,
            notificationsModel = provideModel<UnreadNotificationsModel>(),
            userFeaturesModel = provideModel<UserFeaturesModel>()
        ) as T
    }
}
