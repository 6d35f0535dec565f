/*
 * Hands back a TransactionTypesSelectionViewModel built from screenData for any requested class;
 * because of the unchecked cast, a different requested class fails only where the caller uses it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.transaction_types_selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TransactionTypeSelectionViewModelFactory(
    private val screenData: TransactionTypesSelectionScreenData
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TransactionTypesSelectionViewModel(screenData) as T
}
