/*
 * Declares the service operations offered above the repository layer, for callers that need no
 * phone number.
 */
package su.galrivex.cargoes.hansolofranchise.model.services

import su.galrivex.cargoes.hansolofranchise.core.entities.service.FuelOffer
import su.galrivex.cargoes.hansolofranchise.core.network.executors.services.ServicesExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.PlatformService
import su.galrivex.cargoes.hansolofranchise.data.constants.ServicesType

interface ServicesModel{

    /**
     * Unlike the repository, this returns a nullable offer, so a failure and a withheld offer both
     * arrive as null.
     */
    suspend fun getServiceFuelOffer(servicesType: ServicesType, distance: Int): FuelOffer?

    suspend fun getServices(): ServicesExecutionResult<List<PlatformService>>

    suspend fun sendServiceRequest(servicesType: ServicesType): ExecutionResult<Unit>
}
