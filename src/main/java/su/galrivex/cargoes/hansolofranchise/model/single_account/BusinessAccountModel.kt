/*
 * Declares the suspend operations used for business accounts: wallet lookup, transaction lists,
 * details and filters, transfers, commission calculation, document downloads and upcoming
 * payments. Every call returns its value wrapped in ExecutionResult. Several methods take an
 * AccountType so that an implementation can choose the backing source per account kind, as
 * BusinessAccountModelProd does.
 */
package su.galrivex.cargoes.hansolofranchise.model.single_account

import okhttp3.ResponseBody
import retrofit2.Response
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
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

interface BusinessAccountModel {
    suspend fun getCurrentWallet(): ExecutionResult<Wallet>
    suspend fun getWalletById(id: String): ExecutionResult<Wallet>
    /**
     * This overload takes an AccountType. The single-argument form carries no type, so it can't
     * vary its source by account kind.
     */
    suspend fun getWalletById(accountType: AccountType, id: String): ExecutionResult<Wallet>
    suspend fun getTransactionDetail(
        accountType: AccountType, walletId: String, transactionId: String
    ): ExecutionResult<Transaction>
    /**
     * The id is the wallet whose transactions are listed, and body carries the request parameters
     * for the list.
     */
    suspend fun getTransactions(
        accountType: AccountType, id: String, body: GetTransactionBody
    ): ExecutionResult<TransactionsResponse>
    /**
     * Takes the same AccountType and id as getTransactions, but no body.
     */
    suspend fun getTransactionsAvailableFilters(
        accountType: AccountType, id: String
    ): ExecutionResult<AvailableFilters>
    suspend fun getAvailableWallets(): ExecutionResult<List<Wallet>>
    suspend fun getTransferAccounts(
        id: String, types: Array<String>
    ): ExecutionResult<List<RecipientWallet>>

    /**
     * Takes the source wallet id separately from the transaction body. calculateCommission has the
     * same parameters but returns a Withdrawal instead of a TransactionResult.
     */
    suspend fun executeTransaction(
        fromId: String, transactionBody: TransactionBody
    ): ExecutionResult<TransactionResult>

    suspend fun calculateCommission(
        fromId: String, transactionBody: TransactionBody
    ): ExecutionResult<Withdrawal>

    /**
     * Returns the raw Retrofit response, so the caller reads the file body and headers itself.
     */
    suspend fun downloadTransactionDetails(
        accountType: AccountType, walletId: String, transactionId: String
    ): ExecutionResult<Response<ResponseBody>>
    /**
     * Takes no AccountType, unlike downloadTransactionDetails, so it has no per-kind variant.
     */
    suspend fun downloadElectronicPaymentOrder(
        walletId: String, transactionId: String
    ): ExecutionResult<Response<ResponseBody>>
    suspend fun getOtherAccounts(): ExecutionResult<List<Wallet>>
    suspend fun getUpcomingPayments(walletId: String): ExecutionResult<PaymentGroupResponse>
    suspend fun getWalletPaymentSchedule(walletId: String): ExecutionResult<WalletPaymentSchedule>
}
