/*
 * Defines the data-access contract behind CargoReviewModel, with the same three suspending
 * operations: load a review template, send a review, and load a review by template id and reviewed
 * object id.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargo_review

import su.galrivex.cargoes.hansolofranchise.core.entities.request.Review
import su.galrivex.cargoes.hansolofranchise.core.entities.request.ReviewTemplate
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoReviewRequestBody

interface CargoReviewRepository {
    suspend fun getTemplateById(templateId: String): ExecutionResult<ReviewTemplate>
    suspend fun sendReview(body: CargoReviewRequestBody): ExecutionResult<Unit>
    suspend fun getReviewById(templateId: String, reviewObjectId: String):
            ExecutionResult<Review>
}
