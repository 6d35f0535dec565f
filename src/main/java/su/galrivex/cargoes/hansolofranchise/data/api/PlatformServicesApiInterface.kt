package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import su.galrivex.cargoes.hansolofranchise.core.entities.service.FuelOffer
import su.galrivex.cargoes.hansolofranchise.data.api.request.FuelOfferRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.platformservices.ServiceResponse

/**
 * Interface for service operations network operations
 */
interface PlatformServicesApiInterface {
    /**
     * Get available services.
     * @return [List]<[ServiceResponse]>
     */
    @GET("api/v1/services")
    suspend fun getServices(): List<ServiceResponse>

    /**
     * Get fuel offer.
     * @return [FuelOffer]
     */
    @POST("api/v1/services/{serviceType}/fueloffer")
    suspend fun getServiceFuelOffer(@Path("serviceType") serviceType: String, @Body body: FuelOfferRequestBody): FuelOffer

    /**
     * Send service request.
     */
    @POST("api/v1/services/{serviceType}/sendrequest")
    suspend fun sendServiceRequest(@Path("serviceType") serviceType: String)
}
