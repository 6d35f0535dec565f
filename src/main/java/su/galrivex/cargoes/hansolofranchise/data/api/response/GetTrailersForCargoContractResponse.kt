/*
 * Moshi reads the JSON "items" array into trailers, alongside an optional total count.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer

data class GetTrailersForCargoContractResponse(
    @Json(name = "items")
    val trailers: List<Trailer>?,
    val totalCount: Int?,
)
