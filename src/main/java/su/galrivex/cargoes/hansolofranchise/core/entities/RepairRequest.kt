/*
 * Holds one repair request's id, creation time, status, and the truck and trailer registration
 * numbers and descriptions. Every field may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import org.joda.time.DateTime

data class RepairRequest(
    val id: String?,
    val createdAt: DateTime?,
    val status: RepairRequestStatusInfo?,
    val truckRegNumber: String?,
    val trailerRegNumber: String?,
    val truckDescription: String?,
    val trailerDescription: String?
)
