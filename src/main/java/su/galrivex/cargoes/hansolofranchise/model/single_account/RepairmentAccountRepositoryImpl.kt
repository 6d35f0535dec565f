/*
 * Wraps each repairment-account call to the remote gateway in the shared request executor, so that
 * every method returns an ExecutionResult and never a bare API response. Each method passes a
 * lambda to sendData, and the gateway is read from retrofitFactory inside that lambda, at call
 * time rather than at construction. The id and transactionId arguments reach the gateway
 * unchanged, and no method keeps any state between calls.
 */
package su.galrivex.cargoes.hansolofranchise.model.single_account

import okhttp3.ResponseBody
import retrofit2.Response
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AvailableFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.core.network.executors.business_account.APIBusinessAccountRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.single_account.GetTransactionBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.single_account.TransactionsResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory

internal class RepairmentAccountRepositoryImpl(
    private val retrofitFactory: IRetrofitFactory,
) : RepairmentAccountRepository {
    /**
     * One executor per repository instance, shared by all five methods; its request handling lives
     * in APIBusinessAccountRequestExecutor.
     */
    private val apiRequestExecutor = APIBusinessAccountRequestExecutor()

    override suspend fun getRepairmentAccountById(id: String): ExecutionResult<Wallet> {
        return apiRequestExecutor.sendData { retrofitFactory.apiGateway.getRepairmentAccountById(id) }
    }

    override suspend fun getRepairmentAccountTransactionDetail(
        id: String,
        transactionId: String
    ): ExecutionResult<Transaction> {
        return apiRequestExecutor.sendData {
            retrofitFactory
                .apiGateway
                .getRepairmentAccountTransactionDetail(id, transactionId)
        }
    }

    /**
     * The filters and paging for the list travel in GetTransactionBody; this method does not read
     * or change the body.
     */
    override suspend fun getRepairmentAccountTransactions(
        id: String,
        body: GetTransactionBody
    ): ExecutionResult<TransactionsResponse> {
        return apiRequestExecutor.sendData {
            retrofitFactory
                .apiGateway
                .getRepairmentAccountTransactions(id, body)
        }
    }

    /**
     * The named argument id = id only matches the gateway parameter by name; the call is the same
     * as passing id by position.
     */
    override suspend fun getRepairmentAccountTransactionsAvailableFilters(id: String): ExecutionResult<AvailableFilters> {
        return apiRequestExecutor.sendData {
            retrofitFactory
                .apiGateway
                .getRepairmentAccountTransactionsAvailableFilters(
                    id = id
                )
        }
    }

    /**
     * The result holds the whole Retrofit Response, so the caller gets the headers and the raw
     * ResponseBody stream rather than a parsed entity, and must read and close that body itself.
     */
    override suspend fun downloadRepairDetails(
        id: String,
        transactionId: String
    ): ExecutionResult<Response<ResponseBody>> {
        return apiRequestExecutor.sendData {
            retrofitFactory.apiGateway.downloadRepairDetailsFile(id, transactionId)
        }
    }
}
