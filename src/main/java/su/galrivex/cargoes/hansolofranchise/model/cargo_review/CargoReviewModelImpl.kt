/*
 * Implements CargoReviewModel by forwarding every call, with its arguments unchanged, to the
 * injected CargoReviewRepository and returning its ExecutionResult as is. The model adds no
 * caching, validation or mapping, so what happens on errors or bad ids is whatever the repository
 * returns.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargo_review

import su.galrivex.cargoes.hansolofranchise.core.entities.request.Review
import su.galrivex.cargoes.hansolofranchise.core.entities.request.ReviewTemplate
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoReviewRequestBody

class CargoReviewModelImpl(
    private val repository: CargoReviewRepository
) : CargoReviewModel {
    override suspend fun getTemplateById(templateId: String): ExecutionResult<ReviewTemplate> =
        repository.getTemplateById(templateId)

    override suspend fun sendReview(body: CargoReviewRequestBody): ExecutionResult<Unit> =
        repository.sendReview(body)

    override suspend fun getReviewById(
        templateId: String,
        reviewObjectId: String
    ): ExecutionResult<Review> =
        repository.getReviewById(templateId, reviewObjectId)
}
