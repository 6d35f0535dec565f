/*
 * Groups the choices offered for filtering: the available transaction types and the fuel-account
 * trucks.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters

import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAccountTruck

data class TransactionsFiltersData(
    val transactionTypeForFilter: List<TransactionTypeForFilter>,
    val trucks: List<FuelAccountTruck>
)
