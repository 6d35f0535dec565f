/*
 * Defines screen events: a request to show transaction filters, carrying the current screen data,
 * and a transaction loading error.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed interface FuelAccountDetailsScreenEvent {

    data class ShowTransactionsFilters(val screenData: FuelAccountDetailsScreenData) : FuelAccountDetailsScreenEvent

    data class TransactionsLoadingError(val error: ExecutionError) : FuelAccountDetailsScreenEvent
}
