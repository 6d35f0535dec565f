/*
 * Declares the data-access operations behind business accounts, each a suspend function that
 * returns ExecutionResult. BusinessAccountModelProd calls these for every account kind except
 * AccountType.RepairAccount. For that kind it uses RepairmentAccountRepository wherever the
 * operation has a repair variant. Unlike BusinessAccountModel, no method here takes an
 * AccountType, so the caller has to do the routing.
 */
package su.galrivex.cargoes.hansolofranchise.model.single_account

import okhttp3.ResponseBody
import retrofit2.Response
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AvailableFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.RecipientWallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionResult
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WalletPaymentSchedule
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Withdrawal
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.PaymentGroupResponse
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.GetTransactionBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.TransactionBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.single_account.TransactionsResponse

interface BusinessAccountRepository {
    suspend fun getCurrentWallet(): ExecutionResult<Wallet>
    /**
     * Receives only an id, so it can't tell repair accounts apart from other kinds.
     */
    suspend fun getWalletById(id: String): ExecutionResult<Wallet>
    suspend fun getTransactionDetail(
        walletId: String,
        transactionId: String
    ): ExecutionResult<Transaction>

    /**
     * Pairs with getTransactionsAvailableFilters, which takes the same id without a body.
     */
    suspend fun getTransactions(
        id: String,
        body: GetTransactionBody
    ): ExecutionResult<TransactionsResponse>

    suspend fun getTransactionsAvailableFilters(
        id: String
    ): ExecutionResult<AvailableFilters>

    suspend fun getAvailableWallets(): ExecutionResult<List<Wallet>>
    suspend fun getTransferAccounts(
        id: String,
        types: Array<String>
    ): ExecutionResult<List<RecipientWallet>>

    /**
     * fromId names the source wallet, and this method takes the same parameter types as
     * calculateCommission.
     */
    suspend fun executeTransaction(
        fromId: String,
        transactionBody: TransactionBody
    ): ExecutionResult<TransactionResult>

    suspend fun calculateCommission(
        fromId: String,
        transactionBody: TransactionBody
    ): ExecutionResult<Withdrawal>

    /**
     * Both downloads return the raw Retrofit Response, so the headers and body stay available to
     * the caller.
     */
    suspend fun downloadTransactionDetails(
        walletId: String,
        transactionId: String
    ): ExecutionResult<Response<ResponseBody>>

    suspend fun downloadElectronicPaymentOrder(
        walletId: String,
        transactionId: String
    ): ExecutionResult<Response<ResponseBody>>

    /**
     * Takes no wallet id, unlike getUpcomingPayments and getWalletPaymentSchedule, which are each
     * scoped to one wallet.
     */
    suspend fun getOtherAccounts(): ExecutionResult<List<Wallet>>
    suspend fun getUpcomingPayments(walletId: String): ExecutionResult<PaymentGroupResponse>
    suspend fun getWalletPaymentSchedule(walletId: String): ExecutionResult<WalletPaymentSchedule>
}
