/*
 * Fetches truck ratings of one kind; Retrofit's string conversion turns the ReportRatingType enum
 * into the "type" query value.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.GET
import retrofit2.http.Query

import su.galrivex.cargoes.hansolofranchise.core.entities.truck_ratings.TruckRatingsResponse
import su.galrivex.cargoes.hansolofranchise.core.enums.ReportRatingType

interface TruckRatingsApiInterface {

    @GET("api/v1/cargoes/resources/trucks/ratings")
    suspend fun getTruckRatings(@Query("type") ratingType: ReportRatingType): TruckRatingsResponse
}
