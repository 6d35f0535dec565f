/*
 * Implements ServicesModel by delegating to IServicesRepository, taking the user's phone from the
 * locally stored profile. The fuel offer is withheld when that phone already has a multiservice
 * connection. A service request is recorded against the phone only after it is sent successfully.
 */
package su.galrivex.cargoes.hansolofranchise.model.services

import su.galrivex.cargoes.hansolofranchise.core.entities.service.FuelOffer
import su.galrivex.cargoes.hansolofranchise.core.network.executors.services.ServicesExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.PlatformService
import su.galrivex.cargoes.hansolofranchise.data.constants.ServicesType
import su.galrivex.cargoes.hansolofranchise.model.user.IUserRepository

class ServicesModelProd(
    private val userRepository: IUserRepository,
    private val servicesRepository: IServicesRepository
): ServicesModel {

    override suspend fun getServices(): ServicesExecutionResult<List<PlatformService>> {
        return servicesRepository.getServices()
    }

    override suspend fun getServiceFuelOffer(servicesType: ServicesType, distance: Int): FuelOffer? {
        val userPhone = getUserPhone()
        // Users already connected to the multiservice get no fuel offer
        if (servicesRepository.checkMultiserviceConnection(userPhone)) {
            return null
        }
        // An error result maps to null, the same value as the connected case above, so callers
        // cannot tell the two apart.
        return when (val res = servicesRepository.getServiceFuelOffer(servicesType, distance)){
            is ExecutionResult.Success -> res.data
            is ExecutionResult.Error -> null
        }
    }

    override suspend fun sendServiceRequest(servicesType: ServicesType): ExecutionResult<Unit> {
        val userPhone = getUserPhone()

        // The request is recorded only after the send succeeds.
        val res = servicesRepository.sendServiceRequest(servicesType)
        if (res is ExecutionResult.Success) {
            servicesRepository.saveMultiserviceRequestSent(userPhone)
        }
        return res
    }

    private suspend fun getUserPhone(): String {
        // With no stored profile or no phone number this yields an empty string, which still goes
        // to the multiservice check and save calls.
        return userRepository.getUserProfileFromLocalStore()?.phoneNumber ?: ""
    }
}
