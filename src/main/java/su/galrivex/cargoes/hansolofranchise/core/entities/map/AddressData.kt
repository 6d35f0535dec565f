/*
 * Holds a location, its address text and an optional distance, with coordinates read from the JSON
 * key "location".
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates

data class AddressData(
    @Json(name = "location")
    val coordinates: Coordinates?,
    val address: String?,
    val distance: Double? = null,
)
