/*
 * Implements the business-account repository by forwarding each wallet, transaction, transfer and
 * payment query to the API gateway exposed by the injected Retrofit factory. Every method hands
 * its gateway call to one shared request executor and returns that ExecutionResult unchanged,
 * except upcoming payments, whose successful raw body is parsed with Gson into a payment group.
 * Beyond the executor and the Gson instance, the class keeps no state between calls.
 */
package su.galrivex.cargoes.hansolofranchise.model.single_account

import com.google.gson.Gson

import okhttp3.ResponseBody

import retrofit2.Response

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AvailableFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.RecipientWallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionResult
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WalletPaymentSchedule
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Withdrawal
import su.galrivex.cargoes.hansolofranchise.core.network.executors.business_account.APIBusinessAccountRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.PaymentGroupResponse
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.GetTransactionBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.TransactionBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.single_account.TransactionsResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory

/**
 * The factory is held rather than a gateway, and each lambda reads apiGateway at call time, so
 * every request uses whatever gateway the factory exposes at that moment.
 */
class BusinessAccountRepositoryImpl(
    private val retrofitFactory: IRetrofitFactory
) : BusinessAccountRepository {
    /**
     * Built here rather than injected, so all methods of one repository instance share this
     * executor.
     */
    private val apiRequestExecutor = APIBusinessAccountRequestExecutor()
    /**
     * Used only by getUpcomingPayments for its manual parsing.
     */
    private val gson = Gson()

    /**
     * The gateway call is passed as a lambda, so it runs only when sendData invokes it, and the
     * payload type of the result comes from what that call returns.
     */
    override suspend fun getCurrentWallet(): ExecutionResult<Wallet> = apiRequestExecutor.sendData {
        retrofitFactory.apiGateway.getCurrentWallet()
    }

    override suspend fun getWalletById(id: String): ExecutionResult<Wallet> = apiRequestExecutor.sendData {
        retrofitFactory.apiGateway.getWalletById(id)
    }

    override suspend fun getTransactionDetail(walletId: String, transactionId: String): ExecutionResult<Transaction> = apiRequestExecutor.sendData {
        retrofitFactory.apiGateway.getTransactionDetail(walletId, transactionId)
    }

    override suspend fun getTransactions(id: String, body: GetTransactionBody): ExecutionResult<TransactionsResponse> = apiRequestExecutor.sendData {
        retrofitFactory.apiGateway.getTransactions(id, body)
    }

    override suspend fun getTransactionsAvailableFilters(id: String): ExecutionResult<AvailableFilters> = apiRequestExecutor.sendData {
        retrofitFactory.apiGateway.getTransactionsAvailableFilters(id)
    }

    override suspend fun getAvailableWallets(): ExecutionResult<List<Wallet>> = apiRequestExecutor.sendData {
        retrofitFactory.apiGateway.getAvailableWallets()
    }

    /**
     * The types array is passed straight through to the gateway; the repository does not check or
     * filter it.
     */
    override suspend fun getTransferAccounts(id: String, types: Array<String>): ExecutionResult<List<RecipientWallet>> = apiRequestExecutor.sendData {
        retrofitFactory.apiGateway.getTransferAccounts(id, types)
    }

    /**
     * executeTransaction and calculateCommission take the same body, so a caller can price a
     * transfer with calculateCommission and then send the identical body to executeTransaction.
     */
    override suspend fun executeTransaction(fromId: String, transactionBody: TransactionBody): ExecutionResult<TransactionResult> = apiRequestExecutor.sendData {
        retrofitFactory.apiGateway.executeTransaction(fromId, transactionBody)
    }

    override suspend fun calculateCommission(fromId: String, transactionBody: TransactionBody): ExecutionResult<Withdrawal> = apiRequestExecutor.sendData {
        retrofitFactory.apiGateway.calculateCommission(fromId, transactionBody)
    }

    /**
     * This returns the whole Retrofit Response rather than a parsed entity, so callers keep the
     * headers and must read and close the file body themselves.
     */
    override suspend fun downloadTransactionDetails(walletId: String, transactionId: String): ExecutionResult<Response<ResponseBody>> = apiRequestExecutor.sendData {
        retrofitFactory.apiGateway.downloadTransactionDetailsFile(walletId, transactionId)
    }

    override suspend fun downloadElectronicPaymentOrder(walletId: String, transactionId: String): ExecutionResult<Response<ResponseBody>> = apiRequestExecutor.sendData {
        retrofitFactory.apiGateway.downloadElectronicPaymentOrder(walletId, transactionId)
    }

    override suspend fun getOtherAccounts(): ExecutionResult<List<Wallet>> = apiRequestExecutor.sendData {
        retrofitFactory.apiGateway.getOtherAccounts()
    }

    /**
     * Unlike the other methods, the executor's success payload here is a raw body, not the final
     * entity.
     */
    override suspend fun getUpcomingPayments(walletId: String): ExecutionResult<PaymentGroupResponse> {
        val result = apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.getUpcomingPayments(walletId)
        }
        // The raw body is parsed by hand; any parse failure becomes an empty error
        return when (result) {
            is ExecutionResult.Error -> result
            is ExecutionResult.Success -> {
                val data = result.data
                try {
                    // string() reads the entire body into memory and consumes it, so the body
                    // cannot be read again after this line.
                    val response = gson.fromJson(data?.string(), PaymentGroupResponse::class.java)
                    ExecutionResult.Success(data = response)
                } catch (_: Exception) {
                    ExecutionResult.Error(ExecutionError.EmptyError)
                }
            }
        }
    }

    /**
     * Like the other plain forwards, the schedule request gets no post-processing here.
     */
    override suspend fun getWalletPaymentSchedule(walletId: String): ExecutionResult<WalletPaymentSchedule> = apiRequestExecutor.sendData {
        retrofitFactory.apiGateway.getWalletPaymentSchedule(walletId)
    }
}
