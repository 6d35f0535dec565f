/*
 * Builds the business account view model for ViewModelProvider from the wallet id and account type
 * given at construction, plus a BusinessAccountModel looked up through the application dependency
 * component.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.single_account.BusinessAccountModel
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class BusinessAccountViewModelFactory(
    private val walletId: String,
    private val accountType: AccountType
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored: each call builds a new BusinessAccountViewModel, and the cast to T is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The component and model are looked up again on every create call.
        val component = provideDependency<ApplicationSingleton.IDependency>()
        val model = provideModel(component).getModel(BusinessAccountModel::class.java)
        return BusinessAccountViewModel(walletId, accountType, model) as T
    }
}
