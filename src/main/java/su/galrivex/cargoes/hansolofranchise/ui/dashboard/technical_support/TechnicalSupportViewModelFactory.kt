/*
 * Builds TechnicalSupportViewModel for ViewModelProvider, getting SupportModel and UserModel from
 * provideModel when create runs. modelClass is never consulted, so the unchecked cast succeeds
 * only for that view model type.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.technical_support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.support.SupportModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel

class TechnicalSupportViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TechnicalSupportViewModel(provideModel<SupportModel>(), provideModel<UserModel>()) as T
}
