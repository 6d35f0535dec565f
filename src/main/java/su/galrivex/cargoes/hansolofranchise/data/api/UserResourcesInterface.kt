/*
 * Declares the Retrofit contract for trucks, trailers and drivers, their attached documents and
 * start-check calls, plus individual limits, resource suggestions and PIN code generation.
 * Retrofit turns each suspend method into one HTTP call. Its relative path is resolved against the
 * base URL of the Retrofit instance that creates the service. A non-2xx status surfaces as an
 * HttpException thrown from the suspended call. Document and check methods address an existing
 * resource by its id in the path, nested under the same trucks, trailers and drivers collections.
 * Document uploads take a raw OkHttp RequestBody that the caller assembles, media type included,
 * and Retrofit sends it without a converter.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerBrand
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.entities.TruckBrand
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.DriverInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FmsSubdivision
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SuggestResources
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TrailerInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TruckInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UpdateTruck
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResourcesRequestBody
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResourcesResponse
import su.galrivex.cargoes.hansolofranchise.data.api.request.IndividualLimitCreatingRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.IndividualLimitsRequest
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.CheckRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.DriverPersonalInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.GeneratePinCodeRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.TrailerInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.TruckInfoRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.IndividualLimitResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.IndividualLimitsResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.PinCodeResponse

/**
 * Retrofit builds the implementation at runtime through Retrofit.create. Every method is suspend,
 * so it must be called from a coroutine, and cancelling that coroutine cancels the underlying
 * call.
 */
interface UserResourcesInterface {
    //Truck
    @POST("api/v1/cargoes/resources/trucks")
    suspend fun getTrucks(@Body body: UserResourcesRequestBody): UserResourcesResponse

    @GET("api/v1/cargoes/resources/trucks/{id}")
    suspend fun getTruckById(@Path("id") id: String): TruckInfoResponse

    /**
     * A PUT to the collection path without an id creates the truck, while updateTruckInfo sends
     * the same body type with an id to change an existing one. Both return UpdateTruck; the
     * trailer and driver counterparts return a String instead.
     */
    @PUT("api/v1/cargoes/resources/trucks")
    suspend fun createTruckInfo(@Body body: TruckInfoRequestBody): UpdateTruck

    @PUT("api/v1/cargoes/resources/trucks/{id}")
    suspend fun updateTruckInfo(@Path("id") id: String, @Body body: TruckInfoRequestBody): UpdateTruck

    @GET("api/v1/cargoes/resources/truck-brands")
    suspend fun getAvailableTruckBrands(): List<TruckBrand>

    /**
     * Sends no body; the id in the path alone selects the truck to remove.
     */
    @DELETE("api/v1/cargoes/resources/trucks/{id}")
    suspend fun deleteTruckInfo(@Path("id") id: String): String

    //Trailer
    @POST("api/v1/cargoes/resources/trailers")
    suspend fun getTrailers(@Body body: UserResourcesRequestBody): UserResourcesResponse

    @GET("api/v1/cargoes/resources/trailers/{id}")
    suspend fun getTrailerById(@Path("id") id: String): TrailerInfoResponse

    /**
     * Trailers follow the same create-then-update split as trucks: the collection path without an
     * id is the create call.
     */
    @PUT("api/v1/cargoes/resources/trailers")
    suspend fun createTrailerInfo(@Body body: TrailerInfoRequestBody): String

    @PUT("api/v1/cargoes/resources/trailers/{id}")
    suspend fun updateTrailerInfo(@Path("id") id: String, @Body body: TrailerInfoRequestBody): String

    @GET("api/v1/cargoes/resources/trailer-brands")
    suspend fun getAvailableTrailerBrands(): List<TrailerBrand>

    /**
     * Trailer types are fetched separately from trailer brands, each as a list with no arguments.
     */
    @GET("api/v1/cargoes/resources/trailer-types")
    suspend fun getAvailableTrailerTypes(): List<TrailerType>

    @DELETE("api/v1/cargoes/resources/trailers/{id}")
    suspend fun deleteTrailerInfo(@Path("id") id: String): String

    //Driver
    @POST("api/v1/cargoes/resources/drivers")
    suspend fun getDrivers(@Body body: UserResourcesRequestBody): UserResourcesResponse

    /**
     * Shares its response type with sendDriverForCheck, so both calls yield the same driver record
     * shape.
     */
    @GET("api/v1/cargoes/resources/drivers/{id}")
    suspend fun getDriverById(@Path("id") id: String): DriverInfoResponse

    @PUT("api/v1/cargoes/resources/drivers")
    suspend fun createDriver(@Body driver: DriverPersonalInfoRequestBody): String

    @PUT("api/v1/cargoes/resources/drivers/{id}")
    suspend fun updateDriverInfo(@Path("id") id: String, @Body driver: DriverPersonalInfoRequestBody): String

    @DELETE("api/v1/cargoes/resources/drivers/{id}")
    suspend fun deleteDriver(@Path("id") id: String): String

    //Common
    @GET("api/v1/cargoes/resources/fms-subdivisions")
    suspend fun searchFmsSubdivisions(@Query("search") query: String): List<FmsSubdivision>

    //User resources
    //Driver
    @PUT("api/v1/cargoes/resources/drivers/{id}/employment-contracts")
    suspend fun createDriverContracts(
        @Path("id") id: String,
        @Body requestBody: RequestBody
    ): Document

    /**
     * Passport and license are created with POST on the document path and changed with PUT on that
     * path plus the document id. The employment contracts call above uses a single PUT with no
     * document id.
     */
    @POST("api/v1/cargoes/resources/drivers/{id}/passport")
    suspend fun createDriverPassport(
        @Path("id") id: String,
        @Body body: RequestBody
    ): Document

    /**
     * Two placeholders: id selects the driver and documentId the existing passport document. Both
     * are Strings, so swapping the arguments compiles but addresses another URL.
     */
    @PUT("api/v1/cargoes/resources/drivers/{id}/passport/{documentId}")
    suspend fun updateDriverPassport(
        @Path("id") id: String,
        @Path("documentId") documentId: String,
        @Body requestBody: RequestBody
    ): Document

    @POST("api/v1/cargoes/resources/drivers/{id}/license")
    suspend fun createDriverLicense(
        @Path("id") id: String,
        @Body body: RequestBody
    ): Document

    @PUT("api/v1/cargoes/resources/drivers/{id}/license/{documentId}")
    suspend fun updateDriverLicense(
        @Path("id") id: String,
        @Path("documentId") documentId: String,
        @Body body: RequestBody
    ): Document

    /**
     * Takes a CheckRequestBody and returns a full DriverInfoResponse rather than a Document.
     */
    @POST("api/v1/cargoes/resources/drivers/{id}/start-check")
    suspend fun sendDriverForCheck(
        @Path("id") driverId: String,
        @Body body: CheckRequestBody
    ): DriverInfoResponse

    //Truck
    @POST("api/v1/cargoes/resources/trucks/{id}/register-certificate")
    suspend fun createTruckVehicleRegCert(
        @Path("id") id: String,
        @Body body: RequestBody
    ): Document

    @PUT("api/v1/cargoes/resources/trucks/{id}/register-certificate/{document-id}")
    suspend fun updateTruckVehicleRegCert(
        @Path("id") id: String,
        @Path("document-id") documentId: String,
        @Body body: RequestBody
    ): Document

    /**
     * Vehicle passport and usage contract use PUT on the truck with no document id. The
     * registration certificate, by contrast, has separate create and update calls.
     */
    @PUT("api/v1/cargoes/resources/trucks/{id}/passport")
    suspend fun updateTruckVehiclePassport(
        @Path("id") id: String,
        @Body body: RequestBody
    ): Document

    @PUT("api/v1/cargoes/resources/trucks/{id}/usage-contract")
    suspend fun updateTruckUsageContract(
        @Path("id") id: String,
        @Body body: RequestBody
    ): Document

    @POST("api/v1/cargoes/resources/trucks/{id}/start-check")
    suspend fun sendTruckForCheck(
        @Path("id") driverId: String,
        @Body body: CheckRequestBody
    ): TruckInfoResponse

    //Trailer
    @PUT("api/v1/cargoes/resources/trailers/{id}/register-certificate")
    suspend fun updateTrailerVehicleRegCert(
        @Path("id") id: String,
        @Body body: RequestBody
    ): Document

    /**
     * For trailers, all three document kinds are sent with PUT on the trailer id alone, with no
     * document id and no POST variant.
     */
    @PUT("api/v1/cargoes/resources/trailers/{id}/passport")
    suspend fun updateTrailerVehiclePassport(
        @Path("id") id: String,
        @Body body: RequestBody
    ): Document

    @PUT("api/v1/cargoes/resources/trailers/{id}/usage-contract")
    suspend fun updateTrailerUsageContract(
        @Path("id") id: String,
        @Body body: RequestBody
    ): Document

    @POST("api/v1/cargoes/resources/trailers/{id}/start-check")
    suspend fun sendTrailerForCheck(
        @Path("id") driverId: String,
        @Body body: CheckRequestBody
    ): TrailerInfoResponse

    /**
     * Individual limits live under api/v1/multiservice rather than cargoes/resources. This call
     * POSTs to a path that carries the limit id.
     */
    @POST("api/v1/multiservice/individual-limits/{id}")
    suspend fun createIndividualLimit(
        @Path("id") limitId: String,
        @Body body: IndividualLimitCreatingRequestBody
    ): String

    /**
     * Lists limits with POST, so the filter travels in the IndividualLimitsRequest body rather
     * than as query parameters.
     */
    @POST("api/v1/multiservice/individual-limits")
    suspend fun getIndividualLimits(
        @Body body: IndividualLimitsRequest
    ): IndividualLimitsResponse

    @GET("api/v1/multiservice/individual-limits/{id}")
    suspend fun getIndividualLimitByLimitId(@Path("id") id: String): IndividualLimitResponse

    /**
     * Returns the same IndividualLimitsResponse wrapper as getIndividualLimits, narrowed to one
     * truck.
     */
    @GET("api/v1/multiservice/trucks/{id}/individual-limits")
    suspend fun getIndividualLimitsByTruckId(@Path("id") id: String): IndividualLimitsResponse

    /**
     * Has no body and a Unit result, so Retrofit discards any response body. Success shows only as
     * returning without an HttpException.
     */
    @POST("api/v1/multiservice/trucks/{id}/individual-limits/{limitId}")
    suspend fun linkIndividualLimitToTruck(
        @Path("id") truckId: String,
        @Path("limitId") limitId: String
    )

    /**
     * The path names no limit, so the call addresses the truck's whole limits collection.
     */
    @DELETE("api/v1/multiservice/trucks/{id}/individual-limits")
    suspend fun deleteIndividualLimitsFromTruck(@Path("id") truckId: String)

    /**
     * The cargo, contract and truck ids fill the path in that order. All three are Strings, so a
     * swapped argument compiles but requests a different resource.
     */
    @GET("api/v1/cargoes/available/{cargoId}/contracts/{contractId}/trucks/{truckId}/suggest")
    suspend fun getSuggestResources(
        @Path("cargoId") cargoId: String,
        @Path("contractId") contractId: String,
        @Path("truckId") truckId: String
    ): SuggestResources

    /**
     * Takes no path id; everything the request carries comes from GeneratePinCodeRequestBody.
     */
    @POST("api/v1/cargoes/resources/trucks/register-certificate/pin-code")
    suspend fun generatePinCode(@Body body: GeneratePinCodeRequestBody): PinCodeResponse
}
