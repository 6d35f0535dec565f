/*
 * Declares repair-account counterparts for five business account operations: wallet lookup,
 * transaction detail, transaction list, available filters and detail download.
 * BusinessAccountModelProd calls these only when the AccountType is RepairAccount. The return
 * types match BusinessAccountRepository, so callers receive the same Wallet, Transaction and
 * Response shapes.
 */
package su.galrivex.cargoes.hansolofranchise.model.single_account

import okhttp3.ResponseBody
import retrofit2.Response
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AvailableFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.GetTransactionBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.single_account.TransactionsResponse

interface RepairmentAccountRepository {
    suspend fun getRepairmentAccountById(id: String): ExecutionResult<Wallet>
    /**
     * id receives the value the model passes as walletId.
     */
    suspend fun getRepairmentAccountTransactionDetail(
        id: String,
        transactionId: String
    ): ExecutionResult<Transaction>

    suspend fun getRepairmentAccountTransactions(
        id: String,
        body: GetTransactionBody
    ): ExecutionResult<TransactionsResponse>

    suspend fun getRepairmentAccountTransactionsAvailableFilters(
        id: String
    ): ExecutionResult<AvailableFilters>

    suspend fun downloadRepairDetails(
        id: String,
        transactionId: String
    ): ExecutionResult<Response<ResponseBody>>
}
