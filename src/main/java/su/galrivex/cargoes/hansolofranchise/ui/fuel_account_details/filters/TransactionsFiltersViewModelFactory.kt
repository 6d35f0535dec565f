/*
 * Passes the ready-made TransactionsFiltersScreenData to a new TransactionsFiltersViewModel,
 * whatever class is requested, so the view model starts from those choices and filters.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class TransactionsFiltersViewModelFactory(
    private val screenData: TransactionsFiltersScreenData
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TransactionsFiltersViewModel(screenData) as T
}
