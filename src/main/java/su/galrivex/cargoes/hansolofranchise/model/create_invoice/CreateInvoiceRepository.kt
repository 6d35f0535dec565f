/*
 * Defines the data-access contract behind CreateInvoiceModel, with one method for each model
 * operation and identical signatures, so the model can delegate one to one. Every result is an
 * ExecutionResult carrying either success or failure.
 */
package su.galrivex.cargoes.hansolofranchise.model.create_invoice

import okhttp3.ResponseBody

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.CreatePaymentInvoiceRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.CreatePaymentInvoiceResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.RequisitesResponse

interface CreateInvoiceRepository {

    suspend fun getRequisites(): ExecutionResult<RequisitesResponse>

    suspend fun createPaymentInvoice(body: CreatePaymentInvoiceRequestBody): ExecutionResult<CreatePaymentInvoiceResponse>

    suspend fun getPaymentInvoicePdfUrl(paymentInvoiceId: String): ExecutionResult<String>

    /**
     * Takes the file's location as a full URL string rather than an id.
     */
    suspend fun downloadFile(fileUrl: String): ExecutionResult<ResponseBody>
}
