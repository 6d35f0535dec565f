/*
 * Implements RatingModel by forwarding every call unchanged to the injected IRatingRepository. It
 * adds no caching, validation or error mapping, so each result or failure reaches the caller as
 * the repository's own ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.rating

import su.galrivex.cargoes.hansolofranchise.core.entities.rating.Rating
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

class RatingModelProd(
    private val repository: IRatingRepository,
): RatingModel {

    override suspend fun checkRateAvailable(ratingType: RatingType): ExecutionResult<Boolean> =
        repository.checkRateAvailable(ratingType)

    override suspend fun sendRating(
        rating: Int,
        ratingType: RatingType
    ): ExecutionResult<Rating> =
        repository.sendRating(rating, ratingType)

    override suspend fun sendRatingDescription(
        rating: Rating,
        ratingType: RatingType,
        description: String?
    ): ExecutionResult<Unit> =
        repository.sendRatingDescription(rating, ratingType, description)

    /**
     * A skip still carries the score, and RatingRepository sends it with isDraft set to true
     * instead of as a final rating.
     */
    override suspend fun skipRating(rating: Int, ratingType: RatingType): ExecutionResult<Unit> =
        repository.skipRating(rating, ratingType)
}
