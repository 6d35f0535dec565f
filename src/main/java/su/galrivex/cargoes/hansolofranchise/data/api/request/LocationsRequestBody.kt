/*
 * Request body that pairs a list of string IDs with a list of Location values.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.Location

/**
 * Moshi serializes requestIds under the JSON key transportationIds.
 */
data class LocationsRequestBody(
    @Json(name = "transportationIds")
    val requestIds: List<String>,
    val locations: List<Location>
)
