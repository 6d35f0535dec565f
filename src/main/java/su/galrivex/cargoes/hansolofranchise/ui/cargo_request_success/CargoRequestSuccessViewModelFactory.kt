/*
 * Builds CargoRequestSuccessViewModel with the distance from the navigation arguments and a
 * ServicesModel resolved through provideModel. The modelClass argument is not consulted, so the
 * cast to T assumes this factory is only asked for that view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request_success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.services.ServicesModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class CargoRequestSuccessViewModelFactory(private val navArgs: CargoRequestSuccessFragmentArgs) :
    ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val servicesModelInstance = provideModel(provideDependency()).getModel(ServicesModel::class.java)

        val distance = navArgs.distance

        return CargoRequestSuccessViewModel(distance, servicesModelInstance) as T
    }

}
