/*
 * Builds the companies view model with a model obtained from provideModel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.companies

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.companies.CompaniesModel

/**
 * Returns a CompaniesViewModel for whatever modelClass is asked for.
 */
class CompaniesViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked, so asking this factory for another class is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CompaniesViewModel(provideModel<CompaniesModel>()) as T
    }
}
