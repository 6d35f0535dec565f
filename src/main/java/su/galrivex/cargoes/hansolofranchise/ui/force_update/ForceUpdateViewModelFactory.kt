/*
 * Gives ViewModelProvider a ForceUpdateViewModel whose SupportModel is fetched from provideModel
 * on each call to create.
 */
package su.galrivex.cargoes.hansolofranchise.ui.force_update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.support.SupportModel

class ForceUpdateViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always builds ForceUpdateViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ForceUpdateViewModel(provideModel<SupportModel>()) as T
}
