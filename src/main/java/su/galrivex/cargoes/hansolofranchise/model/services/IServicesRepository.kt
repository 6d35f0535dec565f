/*
 * Declares the suspend data operations behind the services model: a fuel offer, the service list,
 * sending a service request, and checking or recording a multiservice request for a phone number.
 */
package su.galrivex.cargoes.hansolofranchise.model.services

import su.galrivex.cargoes.hansolofranchise.core.entities.service.FuelOffer
import su.galrivex.cargoes.hansolofranchise.core.network.executors.services.ServicesExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.PlatformService
import su.galrivex.cargoes.hansolofranchise.data.constants.ServicesType

interface IServicesRepository {

    suspend fun getServiceFuelOffer(servicesType: ServicesType, distance: Int): ExecutionResult<FuelOffer>

    suspend fun getServices(): ServicesExecutionResult<List<PlatformService>>

    suspend fun sendServiceRequest(servicesType: ServicesType): ExecutionResult<Unit>

    /**
     * Returns a plain Boolean with no error wrapper; ServicesModelProd treats true as grounds to
     * withhold the fuel offer.
     */
    suspend fun checkMultiserviceConnection(phone: String): Boolean

    suspend fun saveMultiserviceRequestSent(phone: String)
}
