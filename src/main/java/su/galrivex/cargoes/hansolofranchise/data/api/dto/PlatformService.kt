/*
 * Pairs a service type with its status, title and description text.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto

import su.galrivex.cargoes.hansolofranchise.data.constants.ServicesType

data class PlatformService(
	val serviceType: ServicesType,
	val status: ServiceStatus,
	val title: String,
	val description: String
)
