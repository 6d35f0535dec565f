/*
 * Loads the two parts of the filter data for a contract, the transaction types and the fuel
 * account trucks, by running both repository calls concurrently and waiting for both. The awaited
 * results are stored in the results field, and the private helpers then read that field by
 * position. So loadData must run before the helpers, and the positions must match the order of the
 * async calls. If either call returns an error, that error is returned instead of the combined
 * data.
 */
package su.galrivex.cargoes.hansolofranchise.model.transactions.logic

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAccountTruck
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionsFiltersData
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.transactions.ITransactionsRepository

@Suppress("EXPERIMENTAL_API_USAGE")
class TransactionsFiltersDataRequestLogic(
    internal val contractId: String,
    internal val transactionsRepository: ITransactionsRepository,
) {

    private var results: List<ExecutionResult<*>> = emptyList()

    suspend fun loadData(): ExecutionResult<TransactionsFiltersData> {
        return coroutineScope {
            val deferredResults = listOf(
                async { transactionsRepository.getTransactionTypesForFilter(contractId) },
                async { transactionsRepository.getFuelAccountTrucks(contractId) },
            )

            results = deferredResults.awaitAll()

            // If both calls fail, getError returns the first error in list order, so the
            // transaction types error is returned rather than the trucks one.
            if (isLoadedWithError()) return@coroutineScope getError()!!

            ExecutionResult.Success(
                data = TransactionsFiltersData(
                    transactionTypeForFilter = getTransactionTypeForFilters(),
                    trucks = getTrucks(),
                )
            )
        }
    }

    private fun isLoadedWithError(): Boolean =
        if (results.isEmpty()) {
            false
        } else {
            results.any { it is ExecutionResult.Error }
        }

    private fun getError(): ExecutionResult.Error? =
        results.find { it is ExecutionResult.Error } as? ExecutionResult.Error

    private fun getTransactionTypeForFilters(): List<TransactionTypeForFilter> {
        val result = results[TRANSACTION_TYPES_REQUEST_POSITION]
        return (result as ExecutionResult.Success<List<TransactionTypeForFilter>>).data
    }

    private fun getTrucks(): List<FuelAccountTruck> {
        val result = results[TRUCKS_REQUEST_POSITION]
        return (result as ExecutionResult.Success<List<FuelAccountTruck>>).data
    }

    /**
     * These are indexes into results and follow the order of the async calls in loadData.
     */
    private companion object {
        const val TRANSACTION_TYPES_REQUEST_POSITION = 0
        const val TRUCKS_REQUEST_POSITION = 1
    }
}
