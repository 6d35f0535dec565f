/*
 * Maps a service record from the server into a PlatformService whose texts are never null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.platformservices

import su.galrivex.cargoes.hansolofranchise.core.entities.request.ValueDisplayName
import su.galrivex.cargoes.hansolofranchise.data.api.dto.PlatformService
import su.galrivex.cargoes.hansolofranchise.data.api.dto.ServiceStatus
import su.galrivex.cargoes.hansolofranchise.data.constants.ServiceStatusType
import su.galrivex.cargoes.hansolofranchise.data.constants.ServicesType

/**
 * A platform service as sent by the server: its type code, its status (code and display name),
 * title and description.
 */
data class ServiceResponse(
    val serviceType: String?,
    val status: ValueDisplayName?,
    val title: String?,
    val description: String?
) {
    /**
     * Null texts become empty strings. The type and status codes go to the ServicesType and
     * ServiceStatusType lookups unchanged, nulls included.
     */
    fun mapToPlatformService() = PlatformService(
        serviceType = ServicesType.getServiceTypeByCode(serviceType),
        status = ServiceStatus(
            displayName = status?.displayName.orEmpty(),
            status = ServiceStatusType.getServiceStatusByCode(status?.value)
        ),
        title = title.orEmpty(),
        description = description.orEmpty()
    )
}
