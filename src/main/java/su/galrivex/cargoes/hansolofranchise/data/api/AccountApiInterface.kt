/*
 * Declares Retrofit suspend endpoints for contract accounts: balances, transaction lists and
 * summaries, single-transaction details, filter options and the trucks tied to a fuel account.
 * Retrofit builds the implementation, so each call runs the HTTP request and the converter decodes
 * the body into the declared return type. Most paths put a contract id in {id}, but
 * getTransactionDetails puts a transaction id there.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.TransactionsSummary
import su.galrivex.cargoes.hansolofranchise.data.api.request.transactions.TransactionsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.transactions.TransactionsSummaryRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.account.AccountBalanceResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.FuelAccountTrucksResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionDetailsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionTypesForFilterResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionsResponse

interface AccountApiInterface {

    /**
     * contractId is nullable but fills a path segment, and Retrofit throws an
     * IllegalArgumentException for a null path value before any request is sent.
     */
    @GET("api/v1/accounts/{id}")
    suspend fun getAccountBalanceById(
        @Path("id") contractId: String?
    ): AccountBalanceResponse

    @GET("api/v1/accounts/balance")
    suspend fun getAccountBalance(): List<AccountBalanceResponse>

    /**
     * The filter goes in a POST body, not the query string, and the contract id stays in the path.
     */
    @POST("api/v1/accounts/{id}/transactions")
    suspend fun getTransactions(
        @Path("id") contractId: String?,
        @Body transactionsRequestBody: TransactionsRequestBody
    ): TransactionsResponse

    /**
     * Decodes straight into the core TransactionsSummary entity with no response wrapper, so that
     * entity's fields must match the JSON.
     */
    @POST("api/v1/accounts/{id}/transactions/summary")
    suspend fun getTransactionsSummary(
        @Path("id") contractId: String?,
        @Body filterByDate: TransactionsSummaryRequestBody
    ): TransactionsSummary

    @GET("api/v1/accounts/transactions/{id}")
    suspend fun getTransactionDetails(
        @Path("id") transactionId: String
    ): TransactionDetailsResponse

    @GET("api/v1/accounts/{id}/transactions/filters")
    suspend fun getTransactionTypesForFilter(
        @Path("id") contractId: String
    ): TransactionTypesForFilterResponse

    @GET("api/v1/accounts/{id}/trucks")
    suspend fun getFuelAccountTrucks(
        @Path("id") contractId: String
    ): FuelAccountTrucksResponse
}
