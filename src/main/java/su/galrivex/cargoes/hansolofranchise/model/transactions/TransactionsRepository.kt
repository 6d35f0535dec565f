/*
 * Implements ITransactionsRepository over the API gateway exposed by retrofitFactory, running each
 * call through one APIRequestExecutor that yields an ExecutionResult. Lookups by contract id or
 * transaction id go through readData. Summary and list requests go through sendData after
 * TransactionsFilters is turned into a request body. Both bodies carry the same truck id,
 * transaction type codes and period, and the list body also carries the pagination cursors. The
 * contract id is passed to the gateway as its own first argument, outside the body.
 */
package su.galrivex.cargoes.hansolofranchise.model.transactions

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAccountTruck
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.TransactionsSummary
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilterCode
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionsFilters
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.PeriodRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.transactions.TransactionsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.transactions.TransactionsRequestFilters
import su.galrivex.cargoes.hansolofranchise.data.api.request.transactions.TransactionsSummaryRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionDetailsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionsResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory

class TransactionsRepository(
	private val retrofitFactory: IRetrofitFactory) : ITransactionsRepository {


	/**
	 * Created once per repository and shared by every call.
	 */
	private val apiRequestExecutor = APIRequestExecutor()

	override suspend fun getTransactionTypesForFilter(contractId: String): ExecutionResult<List<TransactionTypeForFilter>> =
		apiRequestExecutor.readData {
			val response = retrofitFactory.apiGateway.getTransactionTypesForFilter(contractId)
			// A missing list in the response becomes an empty list, so a successful result from
			// this method never holds null.
			response.transactionTypesForFilter ?: emptyList()
		}


	override suspend fun getFuelAccountTrucks(contractId: String): ExecutionResult<List<FuelAccountTruck>> =
		apiRequestExecutor.readData {
			val response = retrofitFactory.apiGateway.getFuelAccountTrucks(contractId)
			// Applies the same null-to-empty rule as the transaction type lookup.
			response.trucks ?: emptyList()
		}


	override suspend fun getTransactionsSummary(
		filters: TransactionsFilters
	): ExecutionResult<TransactionsSummary> =
		apiRequestExecutor.sendData {
			val requestBody: TransactionsSummaryRequestBody = createTransactionsSummaryRequestBody(filters)
			// contractId is read from the filters and sent as a separate argument, while the body
			// carries only the truck, the type codes and the period.
			retrofitFactory.apiGateway.getTransactionsSummary(filters.contractId, requestBody)
		}


	override suspend fun getTransactions(
		filters: TransactionsFilters,
		pagination: Pagination
	): ExecutionResult<TransactionsResponse> =
		apiRequestExecutor.sendData {
			val requestBody: TransactionsRequestBody = createTransactionsRequestBody(filters, pagination)
			retrofitFactory.apiGateway.getTransactions(filters.contractId, requestBody)
		}


	override suspend fun getTransactionDetails(transactionId: String): ExecutionResult<TransactionDetailsResponse> =
		apiRequestExecutor.readData {
			// The gateway response is returned as is, with no null handling here.
			retrofitFactory.apiGateway.getTransactionDetails(transactionId)
		}


	private fun createTransactionsSummaryRequestBody(filters: TransactionsFilters): TransactionsSummaryRequestBody =
		TransactionsSummaryRequestBody(
			truckId = filters.truckId,
			transactionTypeForFilterCodes = collectTransactionTypeCodes(filters.transactionTypes),
			period = createPeriodRequestBody(filters.periodStart, filters.periodEnd)
		)



	/**
	 * Uses the same filter fields as the summary body, wrapped in TransactionsRequestFilters, and
	 * adds cursorStart and cursorEnd taken from pagination.
	 */
	private fun createTransactionsRequestBody(
		filters: TransactionsFilters,
		pagination: Pagination
	): TransactionsRequestBody =
		TransactionsRequestBody(
			filters = TransactionsRequestFilters(
				truckId = filters.truckId,
				transactionTypeForFilterCodes = collectTransactionTypeCodes(filters.transactionTypes),
				period = createPeriodRequestBody(filters.periodStart, filters.periodEnd)
			),
			cursorStart = pagination.cursorStart,
			cursorEnd = pagination.cursorEnd
		)


	private fun createPeriodRequestBody(periodStart: DateTime, periodEnd: DateTime): PeriodRequestBody =
		PeriodRequestBody(
			periodStart = periodStart,
			periodEnd = periodEnd
		)


	private fun collectTransactionTypeCodes(transactionTypes: List<TransactionTypeForFilter>): List<TransactionTypeForFilterCode> =
		transactionTypes.mapNotNull { it.code }

}
