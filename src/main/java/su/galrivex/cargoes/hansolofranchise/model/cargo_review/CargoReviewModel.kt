/*
 * Declares the review operations callers use: fetching a review template by id, submitting a
 * review body, and fetching an existing review by template id and reviewed object id, each
 * returned as an ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargo_review

import su.galrivex.cargoes.hansolofranchise.core.entities.request.Review
import su.galrivex.cargoes.hansolofranchise.core.entities.request.ReviewTemplate
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoReviewRequestBody

interface CargoReviewModel {
    suspend fun getTemplateById(templateId: String): ExecutionResult<ReviewTemplate>
    suspend fun sendReview(body: CargoReviewRequestBody): ExecutionResult<Unit>
    suspend fun getReviewById(templateId: String, reviewObjectId: String):
            ExecutionResult<Review>
}
