/*
 * Production CreateInvoiceModel that forwards every call, with the same arguments, to a
 * CreateInvoiceRepository and returns its ExecutionResult unchanged. It keeps no state of its own,
 * so its methods can be called in any order and repeated freely.
 */
package su.galrivex.cargoes.hansolofranchise.model.create_invoice

import okhttp3.ResponseBody

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.CreatePaymentInvoiceRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.CreatePaymentInvoiceResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.RequisitesResponse

class CreateInvoiceModelProd(
    private val createInvoiceRepository: CreateInvoiceRepository
) : CreateInvoiceModel {

    override suspend fun getRequisites(): ExecutionResult<RequisitesResponse> =
        createInvoiceRepository.getRequisites()

    /**
     * The return type is inferred from the repository, which declares
     * ExecutionResult<CreatePaymentInvoiceResponse>, so it still matches the interface.
     */
    override suspend fun createPaymentInvoice(body: CreatePaymentInvoiceRequestBody) =
        createInvoiceRepository.createPaymentInvoice(body)

    /**
     * Does no network work here; whatever address the repository builds for the id is passed
     * through.
     */
    override suspend fun getPaymentInvoicePdfUrl(paymentInvoiceId: String): ExecutionResult<String> =
        createInvoiceRepository.getPaymentInvoicePdfUrl(paymentInvoiceId)

    /**
     * The URL is passed on untouched, for example the address that getPaymentInvoicePdfUrl
     * returned.
     */
    override suspend fun downloadFile(fileUrl: String): ExecutionResult<ResponseBody> =
        createInvoiceRepository.downloadFile(fileUrl)
}
