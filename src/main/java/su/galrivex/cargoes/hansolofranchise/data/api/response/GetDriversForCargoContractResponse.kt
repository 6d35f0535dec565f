/*
 * Moshi reads the JSON "items" array into drivers, alongside an optional total count.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.Driver

data class GetDriversForCargoContractResponse(
    @Json(name = "items")
    val drivers: List<Driver>?,
    val totalCount: Int?,
)
