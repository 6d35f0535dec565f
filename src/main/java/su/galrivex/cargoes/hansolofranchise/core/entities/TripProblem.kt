/*
 * A named trip problem option read by Moshi; isCommentRequired defaults to null when not given.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import com.squareup.moshi.Json

data class TripProblem(
    val id: String?,
    val name: String?,
    @Json(name = "commentRequired") val isCommentRequired: Boolean? = null,
)
