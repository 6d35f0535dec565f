/*
 * Lists trucks, as plain strings, read from the "items" key.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import com.squareup.moshi.Json

data class TrucksForTransportationsFiltersResponse(
    @Json(name = "items")
    val trucks: List<String>
)
