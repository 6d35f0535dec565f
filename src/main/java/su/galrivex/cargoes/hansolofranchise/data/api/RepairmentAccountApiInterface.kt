package su.galrivex.cargoes.hansolofranchise.data.api

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AvailableFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.GetTransactionBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.single_account.TransactionsResponse

interface RepairmentAccountApiInterface {
    /**
     * Get repairment account data.
     * @param [id] account id.
     * @return [Wallet].
     */
    @GET("api/v1/repair-wallet/{id}")
    suspend fun getRepairmentAccountById(@Path("id") id: String): Wallet

    /**
     * Download repair details file of the transaction.
     * @param [id] account id.
     * @param [transactionId] transaction id.
     * @return [Response]<[ResponseBody]>.
     */
    @Streaming
    @GET("api/v1/repair-wallet/{id}/transactions/{transactionId}/repair-details/pdf")
    suspend fun downloadRepairDetailsFile(
        @Path("id") id: String,
        @Path("transactionId") transactionId: String
    ): Response<ResponseBody>

    /**
     * Get repairment account transactions.
     * @param [id] account id.
     * @param [body] search params.
     * @return [TransactionsResponse].
     */
    @POST("api/v1/repair-wallet/{id}/transactions")
    suspend fun getRepairmentAccountTransactions(
        @Path("id") id: String,
        @Body body: GetTransactionBody
    ): TransactionsResponse

    /**
     * Get repairment account transactions available filters.
     * @param [id] account id.
     * @return [AvailableFilters].
     */
    @GET("api/v1/repair-wallet/{id}/transactions/filters")
    suspend fun getRepairmentAccountTransactionsAvailableFilters(
        @Path("id") id: String
    ): AvailableFilters

    /**
     * Get transaction detail.
     * @param [id] account id.
     * @param [transactionId] transaction id.
     * @return [Transaction].
     */
    @GET("api/v1/repair-wallet/{id}/transactions/{transactionId}")
    suspend fun getRepairmentAccountTransactionDetail(
        @Path("id") id: String,
        @Path("transactionId") transactionId: String
    ): Transaction
}
