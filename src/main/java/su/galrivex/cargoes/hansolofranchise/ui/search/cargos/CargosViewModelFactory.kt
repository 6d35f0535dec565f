/*
 * Builds a CargosViewModel for the ViewModelProvider, pulling each of its four models through
 * provideModel with a dependency from provideDependency.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions.CargoSubscriptionModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.filters.CargosFiltersModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class CargosViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested modelClass is ignored and a CargosViewModel is always returned with an
     * unchecked cast to T, so this factory must only be asked for CargosViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CargosViewModel(
            cargosModel = provideModel<CargosModel>(provideDependency()),
            cargosFiltersModel = provideModel<CargosFiltersModel>(provideDependency()),
            cargoSubscriptionModel = provideModel<CargoSubscriptionModel>(provideDependency()),
            userFeaturesModel = provideModel<UserFeaturesModel>(provideDependency())
        ) as T
    }

}
