/*
 * Declares Retrofit endpoints for reviews: find one by template and reviewed object, fetch a
 * review template by id, and post a completed review.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import su.galrivex.cargoes.hansolofranchise.core.entities.request.Review
import su.galrivex.cargoes.hansolofranchise.core.entities.request.ReviewTemplate
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoReviewRequestBody

interface CargoPreviewApiInterface {

	/**
	 * Finds the review through the templateId and reviewObjectId query parameters on the search
	 * path, and no review id is sent.
	 */
	@GET("api/v1/reviews/search")
	suspend fun getReviewById(
		@Query ("templateId") templateId: String,
		@Query ("reviewObjectId") reviewObjectId: String
	): Review

	@GET("api/v1/reviews/templates/{id}")
	suspend fun getTemplateById(
		@Path ("id")id:String
	):ReviewTemplate

	/**
	 * Returns nothing, so success only means the call did not throw.
	 */
	@POST("api/v1/reviews")
	suspend fun sendReview(
		@Body body: CargoReviewRequestBody
	)
}
