/*
 * Reads a non-null Contract list from the JSON key items, alongside a required total count.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.Contract

data class ContractsResponse(
    @Json(name = "items")
    val contracts: List<Contract>,
    val totalCount: Int,
)
