/*
 * Moshi-mapped history page: JSON "items" become events, with an optional total count.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import com.squareup.moshi.Json

data class TransportationRequestHistory(
        @Json(name = "items")
        val events: List<TransportationRequestHistoryEvent>?,
        val totalCount: Int?
)
