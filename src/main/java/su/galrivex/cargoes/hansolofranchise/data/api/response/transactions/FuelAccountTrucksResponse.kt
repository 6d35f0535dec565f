/*
 * Maps the JSON "items" array to a nullable list of fuel account trucks.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.transactions

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAccountTruck

data class FuelAccountTrucksResponse(
    @Json(name = "items")
    val trucks: List<FuelAccountTruck>?,
)
