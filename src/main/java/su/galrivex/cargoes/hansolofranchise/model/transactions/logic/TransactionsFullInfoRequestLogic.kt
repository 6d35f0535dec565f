/*
 * Loads a transactions summary and one page of transactions at the same time, using the same
 * adjusted filters, and merges them into one full-info result. loadData first builds filters with
 * updated transaction types, then starts both repository calls in parallel and waits for both. If
 * either call failed it returns an error; otherwise it returns the combined success. The awaited
 * results are kept in a field and read back by index.
 */
package su.galrivex.cargoes.hansolofranchise.model.transactions.logic

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.TransactionsFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.TransactionsSummary
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionsFilters
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionsResponse
import su.galrivex.cargoes.hansolofranchise.model.transactions.ITransactionsRepository

class TransactionsFullInfoRequestLogic(
    private val transactionTypesForFilter: List<TransactionTypeForFilter>,
    private val filters: TransactionsFilters,
    private val pagination: Pagination,
    private val transactionsRepository: ITransactionsRepository
) {
    /**
     * Results of the latest loadData call, in awaitAll order: summary, then transactions. The
     * helper methods read this list and only make sense after awaitAll has filled it.
     */
    private var results = emptyList<ExecutionResult<*>>()

    suspend fun loadData(): ExecutionResult<TransactionsFullInfo> {
        return coroutineScope {
            val updatedFilters = updateFilters()

            val transactionsSummaryDeferred = async { transactionsRepository.getTransactionsSummary(filters = updatedFilters) }
            val transactionsDeferred = async { transactionsRepository.getTransactions(filters = updatedFilters, pagination = pagination) }

            results = awaitAll(transactionsSummaryDeferred, transactionsDeferred)

            // If both requests fail, the summary error is the one returned, because it comes first
            // in results. The !! cannot throw here because isLoadedWithError has just found at
            // least one Error.
            if (isLoadedWithError()) return@coroutineScope getError()!!

            val transactionsResult: TransactionsResponse = getTransactionsResult().data

            ExecutionResult.Success(
                TransactionsFullInfo(
                    transactionsSummary = getTransactionsSummaryResult().data,
                    transactions = transactionsResult.transactions,
                    transactionsTotalCount = transactionsResult.totalCount
                )
            )
        }
    }

    private fun isLoadedWithError(): Boolean {
        return results.any { it is ExecutionResult.Error }
    }

    private fun getError(): ExecutionResult.Error? {
        return results.filterIsInstance<ExecutionResult.Error>().firstOrNull()
    }

    /**
     * This unchecked cast depends on the error check in loadData having passed first; called
     * earlier, an Error at this index would throw ClassCastException.
     */
    private fun getTransactionsSummaryResult(): ExecutionResult.Success<TransactionsSummary> {
        return results[TRANSACTIONS_SUMMARY_REQUEST_POSITION] as ExecutionResult.Success<TransactionsSummary>
    }

    private fun getTransactionsResult(): ExecutionResult.Success<TransactionsResponse> {
        return results[TRANSACTIONS_REQUEST_POSITION] as ExecutionResult.Success<TransactionsResponse>
    }

    private fun updateFilters(): TransactionsFilters {
        return TransactionsFiltersCreationUtils.createFiltersWithUpdatedTransactionTypes(
            transactionTypes = transactionTypesForFilter,
            filters = filters
        )
    }

    private companion object {
        /**
         * These indices must match the argument order of awaitAll in loadData.
         */
        private const val TRANSACTIONS_SUMMARY_REQUEST_POSITION = 0
        private const val TRANSACTIONS_REQUEST_POSITION = 1
    }
}
