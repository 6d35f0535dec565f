/*
 * Groups the transaction filter types, the trucks, the full transaction info and the default
 * filters into one immutable value. Unlike its sibling entities, it is not Parcelable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.TransactionsFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionsFilters

data class FuelAccountDetails(
    val transactionTypesForFilter: List<TransactionTypeForFilter>,
    val trucks: List<FuelAccountTruck>,
    val transactionsFullInfo: TransactionsFullInfo,
    val defaultFilters: TransactionsFilters
)
