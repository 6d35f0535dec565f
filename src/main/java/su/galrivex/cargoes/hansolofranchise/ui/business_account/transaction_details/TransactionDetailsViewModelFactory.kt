/*
 * Builds the transaction details ViewModel from the account type and the wallet and transaction
 * ids it is given. The business account model comes from the app's dependency lookup.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.transaction_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.single_account.BusinessAccountModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class TransactionDetailsViewModelFactory(
    private val accountType: AccountType,
    private val walletId: String,
    private val transactionId: String,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * create ignores modelClass and always returns TransactionDetailsScreenViewModel, so the cast
     * holds only when that class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The model is looked up again on each create call, not stored in the factory.
        val repository = provideModel(provideDependency()).getModel(BusinessAccountModel::class.java)

        return TransactionDetailsScreenViewModel(accountType, repository, walletId, transactionId) as T
    }
}
