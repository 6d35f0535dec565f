/*
 * Moshi response for a cargo contract's trucks: the JSON key items fills trucks, beside a
 * totalCount, and either may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck

data class GetTrucksForCargoContractResponse(
    @Json(name = "items") val trucks: List<Truck>?,
    val totalCount: Int?
)
