/*
 * Builds the data for a fuel account details screen in two dependent steps. It first loads the
 * filter data (transaction types and trucks) for the contract, then loads the paged transactions
 * using those types and a set of default filters. Each step runs through its own request-logic
 * object, and both share one repository. The first error from either step is returned as is, which
 * stops the chain. On success the result bundles the types, the trucks, the transactions and the
 * default filters used, so the caller can show what the list was filtered by.
 */
package su.galrivex.cargoes.hansolofranchise.model.transactions.logic

import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAccountDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAccountTruck
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.TransactionsFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionsFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionsFiltersData
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.transactions.ITransactionsRepository

class FuelAccountDetailsRequestLogic(
    private val contractId: String,
    private val pagination: Pagination,
    private val transactionsRepository: ITransactionsRepository,
) {

    suspend fun loadData(): ExecutionResult<FuelAccountDetails> {
        val result = loadTransactionsFiltersData()
        // The transactions request needs the type list, so an error loading the filter data ends
        // the load here. The getters below rely on this check when they cast the result to
        // Success.
        if (result is ExecutionResult.Error) return result
        val transactionTypesForFilter = getTransactionTypesForFilter(result)
        val trucks = getTrucks(result)
        // The default filters are built once, passed to the transactions request and also
        // returned, so the screen shows the same filters the data was loaded with.
        val defaultFilters = TransactionsFiltersCreationUtils.createDefaultTransactionsFilters(contractId)

        val transactionsFullInfoResult =
            loadTransactionsFullInfo(transactionTypesForFilter, defaultFilters)
        // This is the second early exit, and after it the cast in getTransactionsFullInfo cannot
        // fail.
        if (transactionsFullInfoResult is ExecutionResult.Error) return transactionsFullInfoResult
        val transactionsFullInfo = getTransactionsFullInfo(transactionsFullInfoResult)

        return ExecutionResult.Success(
            FuelAccountDetails(
                transactionTypesForFilter,
                trucks,
                transactionsFullInfo,
                defaultFilters
            )
        )
    }

    private fun getTransactionTypesForFilter(result: ExecutionResult<TransactionsFiltersData>): List<TransactionTypeForFilter> {
        result as ExecutionResult.Success<TransactionsFiltersData>
        return result.data.transactionTypeForFilter
    }

    private fun getTrucks(result: ExecutionResult<TransactionsFiltersData>): List<FuelAccountTruck> {
        result as ExecutionResult.Success<TransactionsFiltersData>
        return result.data.trucks
    }

    private fun getTransactionsFullInfo(result: ExecutionResult<TransactionsFullInfo>): TransactionsFullInfo {
        result as ExecutionResult.Success<TransactionsFullInfo>
        return result.data
    }

    private suspend fun loadTransactionsFiltersData(): ExecutionResult<TransactionsFiltersData> =
        TransactionsFiltersDataRequestLogic(contractId, transactionsRepository).loadData()

    private suspend fun loadTransactionsFullInfo(
        transactionTypesForFilter: List<TransactionTypeForFilter>,
        filters: TransactionsFilters
    ): ExecutionResult<TransactionsFullInfo> =
        TransactionsFullInfoRequestLogic(
            transactionTypesForFilter,
            filters,
            pagination,
            transactionsRepository
        ).loadData()
}
