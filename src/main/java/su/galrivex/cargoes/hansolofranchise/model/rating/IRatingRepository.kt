/*
 * Declares the server calls for the rating flow: checking whether rating is offered for a type,
 * sending a score, attaching a description to a returned Rating, and skipping. Every call suspends
 * and returns an ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.rating

import su.galrivex.cargoes.hansolofranchise.core.entities.rating.Rating
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

interface IRatingRepository {

    suspend fun checkRateAvailable(ratingType: RatingType): ExecutionResult<Boolean>

    suspend fun sendRating(rating: Int, ratingType: RatingType): ExecutionResult<Rating>

    suspend fun sendRatingDescription(
        rating: Rating,
        ratingType: RatingType,
        description: String?
    ): ExecutionResult<Unit>

    suspend fun skipRating(rating: Int, ratingType: RatingType): ExecutionResult<Unit>
}
