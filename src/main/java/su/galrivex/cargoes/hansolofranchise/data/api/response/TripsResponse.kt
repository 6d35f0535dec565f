/*
 * Holds trips read from the "items" key and a total count, both nullable.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.entities.Trip

data class TripsResponse(
    @Json(name = "items")
    val trips: List<Trip>?,
    val totalCount: Int?
)
