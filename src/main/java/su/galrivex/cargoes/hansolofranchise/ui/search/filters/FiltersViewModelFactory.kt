/*
 * Each `create` call builds a new `FiltersViewModel` and ignores the requested `modelClass`. It
 * gets four models through `provideModel`, in constructor order: cargos, cargos filters, cargo
 * subscription and user features. The result is cast to `T` without a check.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions.CargoSubscriptionModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.filters.CargosFiltersModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel

class FiltersViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FiltersViewModel(
        provideModel<CargosModel>(),
        provideModel<CargosFiltersModel>(),
        provideModel<CargoSubscriptionModel>(),
        provideModel<UserFeaturesModel>()
    ) as T
}
