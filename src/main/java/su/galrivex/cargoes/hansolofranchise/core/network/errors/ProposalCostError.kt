/*
 * Maps a JSON error body with title, detail and status keys through Moshi: detail becomes message,
 * status becomes code, and every field may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors

import com.squareup.moshi.Json

data class ProposalCostError(
    @Json(name = "title") val title: String?,
    @Json(name = "detail") val message: String?,
    @Json(name = "status") val code: Int?,
    val type: String?,
)
