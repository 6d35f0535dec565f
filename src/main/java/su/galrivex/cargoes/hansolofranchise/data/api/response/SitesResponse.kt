/*
 * Holds sites parsed from the JSON "items" key plus an optional total count.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.entities.Site

data class SitesResponse(
    @Json(name = "items")
    val sites: List<Site>,
    val totalCount: Int?
)
