/*
 * Couples a status type with the text shown for it.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto

import su.galrivex.cargoes.hansolofranchise.data.constants.ServiceStatusType

data class ServiceStatus(
	val displayName: String,
	val status: ServiceStatusType
)
