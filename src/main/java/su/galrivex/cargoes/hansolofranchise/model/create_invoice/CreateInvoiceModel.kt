/*
 * Declares the invoice operations a caller uses. It can load requisites, create a payment invoice
 * from a request body, get the PDF address for an invoice id, and download a file by URL. Each
 * operation returns an ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.create_invoice

import okhttp3.ResponseBody

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.CreatePaymentInvoiceRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.CreatePaymentInvoiceResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.RequisitesResponse

interface CreateInvoiceModel {

    suspend fun getRequisites(): ExecutionResult<RequisitesResponse>

    suspend fun createPaymentInvoice(body: CreatePaymentInvoiceRequestBody): ExecutionResult<CreatePaymentInvoiceResponse>

    suspend fun getPaymentInvoicePdfUrl(paymentInvoiceId: String): ExecutionResult<String>

    suspend fun downloadFile(fileUrl: String): ExecutionResult<ResponseBody>
}
