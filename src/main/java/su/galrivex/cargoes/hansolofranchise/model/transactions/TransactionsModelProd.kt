/*
 * Implements TransactionsModel on top of a single ITransactionsRepository. The two composite
 * calls, full info and fuel account details, each build a fresh request-logic object from their
 * arguments and the repository and return what its loadData yields, so no state survives between
 * calls. The plain transaction list first passes the filters and the available types through
 * TransactionsFiltersCreationUtils, then sends the result to the repository. Details requests go
 * to the repository unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.model.transactions

import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAccountDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.TransactionsFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionsFilters
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionDetailsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionsResponse
import su.galrivex.cargoes.hansolofranchise.model.transactions.logic.FuelAccountDetailsRequestLogic
import su.galrivex.cargoes.hansolofranchise.model.transactions.logic.TransactionsFiltersCreationUtils
import su.galrivex.cargoes.hansolofranchise.model.transactions.logic.TransactionsFullInfoRequestLogic

class TransactionsModelProd(
	private val transactionsRepository: ITransactionsRepository
) : TransactionsModel {


	/**
	 * A new logic object is made on every call, so one request's inputs never leak into another.
	 */
	override suspend fun getTransactionsFullInfo(
		transactionTypesForFilter: List<TransactionTypeForFilter>,
		filters: TransactionsFilters,
		pagination: Pagination
	): ExecutionResult<TransactionsFullInfo> = TransactionsFullInfoRequestLogic(
		transactionTypesForFilter,
		filters,
		pagination,
		transactionsRepository
	).loadData()

	override suspend fun getFuelAccountDetails(
		contractId: String,
		pagination: Pagination
	): ExecutionResult<FuelAccountDetails> = FuelAccountDetailsRequestLogic(
		contractId,
		pagination,
		transactionsRepository
	).loadData()

	override suspend fun getTransactions(
		transactionTypesForFilter: List<TransactionTypeForFilter>,
		filters: TransactionsFilters,
		pagination: Pagination
	): ExecutionResult<TransactionsResponse> {
		// The repository reads contractId, truckId, period and transactionTypes from whatever
		// filters it receives, so the filters returned here, not the caller's original ones, shape
		// the request that is sent.
		val updatedFilters = updateFilters(transactionTypesForFilter, filters)
		return transactionsRepository.getTransactions(updatedFilters, pagination)
	}

	override suspend fun getTransactionDetails(transactionId: String): ExecutionResult<TransactionDetailsResponse> =
		transactionsRepository.getTransactionDetails(transactionId)

	private fun updateFilters(
		transactionTypesForFilter: List<TransactionTypeForFilter>,
		filters: TransactionsFilters
	): TransactionsFilters = TransactionsFiltersCreationUtils.createFiltersWithUpdatedTransactionTypes(
		transactionTypesForFilter,
		filters
	)

}
