/*
 * Rating request body with score and type; the draft flag defaults to null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.rating

import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType

data class RatingRequestBody(
    val rating: Int,
    val isDraft: Boolean? = null,
    val ratingType: RatingType
)
