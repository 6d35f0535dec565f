/*
 * Rating request body carrying a score, an optional description and the rating type.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.rating

import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType

data class RatingDescriptionRequestBody(
    val rating: Int,
    val description: String?,
    val ratingType: RatingType
)
