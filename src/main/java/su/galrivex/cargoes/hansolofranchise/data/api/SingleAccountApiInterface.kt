/*
 * Declares the Retrofit calls for single-account wallets: listing and loading wallets, reading
 * payments and schedules, searching transactions, sending money out and downloading transaction
 * documents. Most calls take the wallet id as a path segment, get the converted JSON body and
 * throw on a non-2xx reply. The two download calls instead return the raw Response, so the caller
 * sees the status code and streams the file itself.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AvailableFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.RecipientWallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionResult
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WalletPaymentSchedule
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Withdrawal
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.GetTransactionBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.TransactionBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.single_account.TransactionsResponse

interface SingleAccountApiInterface {

    @GET("api/v1/singleaccount")
    suspend fun getAvailableWallets(): List<Wallet>

    /**
     * The literal "current" segment sits where getWalletById puts its id, so
     * getWalletById("current") requests the same URL as this method.
     */
    @GET("api/v1/singleaccount/current")
    suspend fun getCurrentWallet(): Wallet

    @GET("api/v1/singleaccount/{id}")
    suspend fun getWalletById(
        @Path("id") id: String
    ): Wallet

    @GET("api/v1/singleaccount/other-accounts")
    suspend fun getOtherAccounts(): List<Wallet>

    /**
     * The raw body comes back with no conversion, so the caller parses it and must close it to
     * release the connection.
     */
    @GET("api/v1/singleaccount/{id}/payments")
    suspend fun getUpcomingPayments(
        @Path("id") id: String
    ): ResponseBody

    /**
     * This read is a POST so that the GetTransactionBody model can go in the JSON body.
     */
    @POST("api/v1/singleaccount/{id}/transactions")
    suspend fun getTransactions(
        @Path("id") id: String,
        @Body body: GetTransactionBody
    ): TransactionsResponse

    @GET("api/v1/singleaccount/{id}/transactions/filters")
    suspend fun getTransactionsAvailableFilters(
        @Path("id") id: String
    ): AvailableFilters

    /**
     * Each array element becomes its own query pair: ["a","b"] gives
     * paymentMethods=a&paymentMethods=b, and an empty array adds none.
     */
    @GET("api/v1/singleaccount/{id}/withdrawal")
    suspend fun getTransferAccounts(
        @Path("id") id: String,
        @Query("paymentMethods") paymentMethods: Array<String>
    ): List<RecipientWallet>

    /**
     * calculateCommission posts the same TransactionBody to the calc-commission sub-path of this
     * URL and returns a Withdrawal instead of a TransactionResult.
     */
    @POST("api/v1/singleaccount/{id}/withdrawal")
    suspend fun executeTransaction(
        @Path("id") id: String,
        @Body transactionBody: TransactionBody
    ): TransactionResult

    @POST("api/v1/singleaccount/{id}/withdrawal/calc-commission")
    suspend fun calculateCommission(
        @Path("id") id: String,
        @Body transactionBody: TransactionBody
    ): Withdrawal

    @GET ("api/v1/SingleAccount/{walletId}/payment-schedule")
    suspend fun getWalletPaymentSchedule (
        @Path("walletId") walletId: String
    ) : WalletPaymentSchedule

    @GET ("api/v1/singleaccount/{walletId}/transactions/{transactionId}")
    suspend fun getTransactionDetail (
        @Path("walletId") walletId: String,
        @Path("transactionId") transactionId: String
    ) : Transaction

    @Streaming
    @GET ("api/v1/singleaccount/{walletId}/transactions/{transactionId}/report-details")
    suspend fun downloadTransactionDetailsFile (
        @Path("walletId") walletId: String,
        @Path("transactionId") transactionId: String
    ) : Response<ResponseBody>

    /**
     * Follows the same streaming and error rules as downloadTransactionDetailsFile, here for the
     * electronic payment order of the same wallet and transaction pair.
     */
    @Streaming
    @GET ("api/v1/singleaccount/{walletId}/transactions/{transactionId}/download-electronic-payment-order")
    suspend fun downloadElectronicPaymentOrder (
        @Path("walletId") walletId: String,
        @Path("transactionId") transactionId: String
    ) : Response<ResponseBody>



}
