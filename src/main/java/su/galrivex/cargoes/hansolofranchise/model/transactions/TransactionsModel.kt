/*
 * Declares the model layer that screens call for transaction data, one step above
 * ITransactionsRepository. Unlike the repository, the list-returning calls take the list of
 * available transaction types alongside the filters, so an implementation can rework the filters
 * from that list before querying. getTransactionsFullInfo returns a combined TransactionsFullInfo,
 * and getFuelAccountDetails returns a FuelAccountDetails built for one contract and page.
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

interface TransactionsModel {

	suspend fun getTransactionsFullInfo(
		transactionTypesForFilter: List<TransactionTypeForFilter>,
		filters: TransactionsFilters,
		pagination: Pagination
	): ExecutionResult<TransactionsFullInfo>


	suspend fun getFuelAccountDetails(
		contractId: String,
		pagination: Pagination
	): ExecutionResult<FuelAccountDetails>


	suspend fun getTransactions(
		transactionTypesForFilter: List<TransactionTypeForFilter>,
		filters: TransactionsFilters,
		pagination: Pagination
	): ExecutionResult<TransactionsResponse>


	/**
	 * Takes no filters, because details are looked up by the transaction id alone.
	 */
	suspend fun getTransactionDetails(transactionId: String): ExecutionResult<TransactionDetailsResponse>


}
