/*
 * Builds MultiserviceDetailsViewModel with the ServicesModel from provideModel, whatever class was
 * asked for.
 */
package su.galrivex.cargoes.hansolofranchise.ui.multiservice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.services.ServicesModel

class MultiserviceDetailsViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    /**
     * The cast is unchecked, so asking for another ViewModel type fails only where the result is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        MultiserviceDetailsViewModel(servicesModel = provideModel<ServicesModel>()) as T
}
