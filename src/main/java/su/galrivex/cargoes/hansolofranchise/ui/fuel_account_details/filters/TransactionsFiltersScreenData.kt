package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.filters

import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAccountTruck
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionsFilters

/**
 * What the filters screen shows: the choices, the filters it resets to and the ones applied now.
 */
data class TransactionsFiltersScreenData(
    val transactionTypeForFilters: List<TransactionTypeForFilter>,
    val trucks: List<FuelAccountTruck>,
    val initialFilters: TransactionsFilters,
    val appliedFilters: TransactionsFilters
)
