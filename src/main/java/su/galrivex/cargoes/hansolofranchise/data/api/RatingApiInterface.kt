package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HEAD
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import su.galrivex.cargoes.hansolofranchise.core.entities.rating.Rating
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.data.api.request.rating.RatingDescriptionRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.rating.RatingRequestBody

/**
 * Interface for rating network operations
 */
interface RatingApiInterface {
    /**
     * Check if rating is available.
     * @param [ratingType] type of rating.
     * @return [Response] without body.
     */
    @HEAD("api/v1/apps/ratings")
    suspend fun checkRateAvailable(@Query("ratingType") ratingType: RatingType): Response<Void>

    /**
     * Send rating.
     * @param [body] rating data.
     * @return [Rating] instance.
     */
    @POST("api/v1/apps/ratings")
    suspend fun sendRating(@Body body: RatingRequestBody): Rating

    /**
     * Send comment for the rating.
     * @param [ratingId] rating id.
     * @param [body] rating data.
     */
    @PUT("api/v1/apps/ratings/{id}")
    suspend fun sendRatingDescription(
        @Path("id") ratingId: String,
        @Body body: RatingDescriptionRequestBody
    )

    /**
     * Skip rating.
     * @param [body] rating data.
     */
    @POST("api/v1/apps/ratings/skip")
    suspend fun skipRating(@Body body: RatingRequestBody)
}
