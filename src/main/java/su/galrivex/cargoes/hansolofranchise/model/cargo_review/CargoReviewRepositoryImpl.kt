/*
 * Serves review data over the network. Each method calls the matching apiGateway endpoint of the
 * Retrofit factory inside APIRequestExecutor.readData and returns the ExecutionResult that
 * readData produces.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargo_review

import su.galrivex.cargoes.hansolofranchise.core.entities.request.Review
import su.galrivex.cargoes.hansolofranchise.core.entities.request.ReviewTemplate
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.CargoReviewRequestBody
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory

class CargoReviewRepositoryImpl(
    private val retrofitFactory: IRetrofitFactory
) : CargoReviewRepository {

    /**
     * Each repository instance has its own executor, created here rather than injected.
     */
    private val apiExecutor = APIRequestExecutor()

    override suspend fun getTemplateById(templateId: String): ExecutionResult<ReviewTemplate> {
        return apiExecutor.readData(
            { retrofitFactory.apiGateway.getTemplateById(templateId) }
        )
    }

    override suspend fun sendReview(body: CargoReviewRequestBody): ExecutionResult<Unit> {
        return apiExecutor.readData {
            retrofitFactory.apiGateway.sendReview(body)
            // Ends the lambda with Unit, so the result is ExecutionResult<Unit> whatever the
            // sendReview endpoint returns.
            return@readData
        }
    }

    override suspend fun getReviewById(
        templateId: String,
        reviewObjectId: String
    ): ExecutionResult<Review> {
        return apiExecutor.readData(
            {
                retrofitFactory.apiGateway.getReviewById(templateId, reviewObjectId)
            }
        )
    }
}
