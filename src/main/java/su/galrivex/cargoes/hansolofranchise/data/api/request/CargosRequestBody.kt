/*
 * Request payload for a cargo list that combines a cursor window, filters and optional sort
 * parameters.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortMethodParameters

/**
 * The cursor bounds go out under the keys from and to, and the sort parameters stay null unless a
 * caller passes them.
 */
data class CargosRequestBody(
    @Json(name = "from") val cursorStart: Int,
    @Json(name = "to") val cursorEnd: Int,
    val filters: CargosRequestFiltersBody,
    @Json(name = "sort") val sortMethodParameters: SortMethodParameters? = null,
)
