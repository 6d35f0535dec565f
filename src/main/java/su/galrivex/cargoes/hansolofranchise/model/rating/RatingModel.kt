/*
 * Declares the rating operations exposed to callers, mirroring IRatingRepository member for
 * member. sendRatingDescription takes a Rating, such as the one sendRating returns, so a
 * description is attached to an already sent score.
 */
package su.galrivex.cargoes.hansolofranchise.model.rating

import su.galrivex.cargoes.hansolofranchise.core.entities.rating.Rating
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

interface RatingModel {

    suspend fun checkRateAvailable(ratingType: RatingType): ExecutionResult<Boolean>

    suspend fun sendRating(rating: Int, ratingType: RatingType): ExecutionResult<Rating>

    suspend fun sendRatingDescription(
        rating: Rating,
        ratingType: RatingType,
        description: String?
    ): ExecutionResult<Unit>

    suspend fun skipRating(rating: Int, ratingType: RatingType): ExecutionResult<Unit>
}
