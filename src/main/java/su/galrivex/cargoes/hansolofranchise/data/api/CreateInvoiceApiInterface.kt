/*
 * Declares Retrofit endpoints to read payment requisites, create a payment invoice and download a
 * file from an absolute URL.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

import su.galrivex.cargoes.hansolofranchise.data.api.request.CreatePaymentInvoiceRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.CreatePaymentInvoiceResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.RequisitesResponse

interface CreateInvoiceApiInterface {

    @GET("api/v1/accounts/requisites")
    suspend fun getRequisites(): RequisitesResponse

    /**
     * The created invoice comes back as CreatePaymentInvoiceResponse, and the download below is a
     * separate call.
     */
    @POST("api/v1/accounts/payment-invoices")
    suspend fun createPaymentInvoice(
        @Body requestBody: CreatePaymentInvoiceRequestBody
    ): CreatePaymentInvoiceResponse

    @Streaming
    @GET
    suspend fun downloadFile(
        @Url pdfUrl: String,
    ): ResponseBody

}
