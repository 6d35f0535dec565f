/*
 * Declares the Retrofit endpoints for a single transportation operation. Two PUT calls report
 * departure and arrival, and two GET calls fetch the settings that each report requires. Every
 * path is built from the same transportationId and operationId pair.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface ArrivalApiInterface {
    /**
     * Returns Unit, so a successful response body is ignored. As a suspend Retrofit call, a
     * non-2xx status is thrown as an exception instead.
     */
    @PUT("api/v1/transportations/{transportationId}/operations/{operationId}/depart")
    suspend fun notifyAboutDeparture(
        @Path("transportationId") transportationId: String,
        @Path("operationId") operationId: String,
        @Body requestDto: TransportationOperationDepartRequestDto
    )

    @PUT("api/v1/transportations/{transportationId}/operations/{operationId}/arrive")
    suspend fun notifyAboutArrival(
        @Path("transportationId") transportationId: String,
        @Path("operationId") operationId: String,
        @Body requestDto: TransportationOperationArriveRequestDto
    )

    @GET("api/v1/transportations/{transportationId}/operations/{operationId}/depart/required-data")
    suspend fun getOperationDepartInputSettings(
        @Path("transportationId") transportationId: String,
        @Path("operationId") operationId: String
    ) : OperationInputSettings

    @GET("api/v1/transportations/{transportationId}/operations/{operationId}/arrive/required-data")
    suspend fun getOperationArriveInputSettings(
        @Path("transportationId") transportationId: String,
        @Path("operationId") operationId: String
    ) : OperationInputSettings
}
