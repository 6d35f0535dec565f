/*
 * Declares two matching pairs of calls for document scans, one under cargoes/own and one under
 * transportations. In each pair, one call reads the upload settings and the other posts scans as
 * multipart. Both upload calls return a TsdScansValidation for the files sent.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import okhttp3.MultipartBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

import su.galrivex.cargoes.hansolofranchise.core.entities.request.TsdScansValidation
import su.galrivex.cargoes.hansolofranchise.core.entities.request.UploadDocumentsSettings

interface TsdDocumentsApiInterface {

    @GET("api/v1/cargoes/own/{id}/scan-document-requests/settings")
    suspend fun getScanDocumentSettingsForValidationRequest(
        @Path("id") requestId: String
    ): UploadDocumentsSettings

    @Multipart
    @POST("api/v1/cargoes/own/{id}/scan-document-requests")
    suspend fun uploadDocumentScans(
        @Path("id") transportationId: String,
        @Part groupName: MultipartBody.Part,
        @Part files: List<MultipartBody.Part?>
    ): TsdScansValidation

    @GET("api/v1/transportations/{id}/scan-document-requests/settings")
    suspend fun getScanDocumentSettings(
        @Path("id") requestId: String
    ): UploadDocumentsSettings

    /**
     * Uses the same multipart shape as uploadDocumentScans, under the transportations path.
     */
    @Multipart
    @POST("api/v1/transportations/{id}/scan-document-requests")
    suspend fun uploadDriverDocumentScans(
        @Path("id") transportationId: String,
        @Part groupName: MultipartBody.Part,
        @Part files: List<MultipartBody.Part?>
    ): TsdScansValidation
}
