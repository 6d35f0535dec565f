/*
 * Sends rating requests to the server through an API gateway taken from the injected Retrofit
 * factory, with every call wrapped by one shared APIRequestExecutor. Sending and skipping post the
 * same request body type and differ only by the isDraft flag. A description is posted against the
 * id of a Rating returned earlier, together with that Rating's score.
 */
package su.galrivex.cargoes.hansolofranchise.model.rating

import su.galrivex.cargoes.hansolofranchise.core.entities.rating.Rating
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.network.NetworkCode
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.rating.RatingDescriptionRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.rating.RatingRequestBody
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.di.getApiGateway

class RatingRepository(
    private val retrofitFactory: IRetrofitFactory,
) : IRatingRepository {

    private val apiRequestExecutor = APIRequestExecutor()

    // HTTP 204 means rating is available
    override suspend fun checkRateAvailable(ratingType: RatingType): ExecutionResult<Boolean> =
        when (val response = apiRequestExecutor.sendData {
            // A Success maps to true only for code 204. Any other success code, for example 200,
            // yields Success(false), and non-success results are returned as they are, recast to
            // the Boolean result type.
            retrofitFactory.getApiGateway().checkRateAvailable(ratingType)
        }) {
            is ExecutionResult.Success -> ExecutionResult.Success(response.data.raw().code == NetworkCode.NO_CONTENT)
            else -> response as ExecutionResult<Boolean>
        }

    override suspend fun sendRating(rating: Int, ratingType: RatingType): ExecutionResult<Rating> =
        apiRequestExecutor.sendData {
            // isDraft false marks this as the final submitted score.
            retrofitFactory.getApiGateway().sendRating(
                RatingRequestBody(
                    rating = rating,
                    isDraft = false,
                    ratingType = ratingType,
                )
            )
        }

    override suspend fun sendRatingDescription(
        rating: Rating,
        ratingType: RatingType,
        description: String?
    ): ExecutionResult<Unit> = apiRequestExecutor.sendData {
        // A null id is sent as an empty string and a null score as 0.
        retrofitFactory.getApiGateway().sendRatingDescription(
            rating.id.orEmpty(),
            RatingDescriptionRequestBody(
                rating = rating.rating ?: 0,
                description = description,
                ratingType = ratingType,
            )
        )
    }

    override suspend fun skipRating(rating: Int, ratingType: RatingType): ExecutionResult<Unit> =
        apiRequestExecutor.sendData {
            // Same body as sendRating, but isDraft is true, so a skip is recorded as a draft
            // carrying the given score.
            retrofitFactory.getApiGateway().skipRating(
                RatingRequestBody(
                    rating = rating,
                    isDraft = true,
                    ratingType = ratingType,
                )
            )
        }
}
