/*
 * Sealed set of states for the fuel account details screen. Initial carries nothing, Loading and
 * Error carry only whether filters are applied, and the other three states keep the loaded screen
 * data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details

sealed class FuelAccountDetailsScreenState {

    object Initial : FuelAccountDetailsScreenState()

    data class Loading(val isFiltersApplied: Boolean) : FuelAccountDetailsScreenState()

    data class LoadingTransactionsNextPage(
        val data: FuelAccountDetailsScreenData
    ) : FuelAccountDetailsScreenState()

    data class Refreshing(val data: FuelAccountDetailsScreenData) : FuelAccountDetailsScreenState()

    data class Error(val isFiltersApplied: Boolean) : FuelAccountDetailsScreenState()

    data class Success(
        val data: FuelAccountDetailsScreenData
    ) : FuelAccountDetailsScreenState()

}
