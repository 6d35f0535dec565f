/*
 * Sealed screen state whose only case wraps a TransactionsFiltersScreenData value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.filters

sealed class TransactionsFiltersScreenState {

    data class FiltersShowing(
        val data: TransactionsFiltersScreenData
    ): TransactionsFiltersScreenState()

}
