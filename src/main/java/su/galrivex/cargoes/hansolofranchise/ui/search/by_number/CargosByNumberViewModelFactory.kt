/*
 * Builds CargosByNumberViewModel with the cargos model and the user features model, both taken
 * from provideModel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.by_number

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel

class CargosByNumberViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never checked. Every create call returns a new CargosByNumberViewModel, cast
     * to the requested type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Both models are fetched again on each create call.
        return CargosByNumberViewModel(
            cargosModel = provideModel<CargosModel>(),
            userFeaturesModel = provideModel<UserFeaturesModel>()
        ) as T
    }
}
