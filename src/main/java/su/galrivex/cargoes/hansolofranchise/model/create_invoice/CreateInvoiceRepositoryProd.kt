/*
 * Reaches the backend through the apiGateway of the injected IRetrofitFactory. The requisites,
 * invoice-creation and file-download calls each run inside APIRequestExecutor.readData, which
 * wraps the gateway call into an ExecutionResult. The PDF address is built locally from the
 * factory's baseUrl, with no request at all.
 */
package su.galrivex.cargoes.hansolofranchise.model.create_invoice

import okhttp3.ResponseBody

import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.CreatePaymentInvoiceRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.CreatePaymentInvoiceResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.RequisitesResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory

class CreateInvoiceRepositoryProd(
    private val retrofitFactory: IRetrofitFactory
) : CreateInvoiceRepository {

    /**
     * One executor is created for each repository instance and shared by all of its requests.
     */
    private val apiRequestExecutor = APIRequestExecutor()

    override suspend fun getRequisites(): ExecutionResult<RequisitesResponse> =
        apiRequestExecutor.readData {
            retrofitFactory.apiGateway.getRequisites()
        }

    override suspend fun createPaymentInvoice(body: CreatePaymentInvoiceRequestBody) =
        apiRequestExecutor.readData {
            retrofitFactory.apiGateway.createPaymentInvoice(body)
        }

    /**
     * Always returns Success, since it only joins strings. baseUrl needs a trailing slash for the
     * path to join cleanly: a base ending in '/' and id 42 give
     * <base>api/v1/accounts/payment-invoices/42/pdf.
     */
    override suspend fun getPaymentInvoicePdfUrl(paymentInvoiceId: String): ExecutionResult<String> =
        ExecutionResult.Success(
            retrofitFactory.baseUrl +
                "api/v1/accounts/payment-invoices/$paymentInvoiceId/pdf"
        )

    /**
     * Hands the URL to the gateway as given; the result holds the raw ResponseBody, which the
     * caller reads.
     */
    override suspend fun downloadFile(fileUrl: String): ExecutionResult<ResponseBody> =
        apiRequestExecutor.readData {
            retrofitFactory.apiGateway.downloadFile(fileUrl)
        }
}
