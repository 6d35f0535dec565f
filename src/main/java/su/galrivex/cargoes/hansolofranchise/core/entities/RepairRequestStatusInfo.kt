/*
 * Holds a repair request's status and its display name, both nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import com.squareup.moshi.Json

data class RepairRequestStatusInfo(val displayName: String?, @Json(name = "status") val status: RepairRequestStatus?)
