/*
 * Holds a fuel discount, read by Moshi from the JSON field named value.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.service

import com.squareup.moshi.Json

data class FuelOffer(
    @Json(name = "value")
    val discount: Int?
)
