/*
 * Declares the suspend data-access contract for transactions: lookups by contract id (the
 * transaction types usable as filters, and the fuel account trucks), a summary and a paged list
 * that both take a TransactionsFilters value, and the details of one transaction by id. Every
 * method returns an ExecutionResult rather than raw data, so callers branch on that result.
 */
package su.galrivex.cargoes.hansolofranchise.model.transactions

import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAccountTruck
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.TransactionsSummary
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionsFilters
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionDetailsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionsResponse

interface ITransactionsRepository {

	suspend fun getTransactionTypesForFilter(
		contractId: String
	): ExecutionResult<List<TransactionTypeForFilter>>


	suspend fun getFuelAccountTrucks(
		contractId: String
	): ExecutionResult<List<FuelAccountTruck>>


	suspend fun getTransactionsSummary(
		filters: TransactionsFilters
	): ExecutionResult<TransactionsSummary>


	/**
	 * Pagination supplies the cursor bounds for the requested page.
	 */
	suspend fun getTransactions(
		filters: TransactionsFilters,
		pagination: Pagination
	): ExecutionResult<TransactionsResponse>


	suspend fun getTransactionDetails(transactionId: String): ExecutionResult<TransactionDetailsResponse>


}
