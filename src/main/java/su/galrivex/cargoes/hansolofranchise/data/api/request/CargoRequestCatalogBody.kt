/*
 * Pairs a filter set with a cursor range that Moshi writes under the JSON names from and to.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

import com.squareup.moshi.Json

data class CargoRequestCatalogBody(
    val filters: CargoRequestCatalogFilters,
    @Json(name = "from") val cursorStart: Int,
    @Json(name = "to") val cursorEnd: Int
)
