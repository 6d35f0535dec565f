/*
 * Production repository that loads truck ratings from the API gateway of the injected
 * IRetrofitFactory, running every request through an APIRequestExecutor.
 */
package su.galrivex.cargoes.hansolofranchise.model.truck_ratings

import su.galrivex.cargoes.hansolofranchise.core.entities.truck_ratings.TruckRatingsResponse
import su.galrivex.cargoes.hansolofranchise.core.enums.ReportRatingType
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory

/**
 * Данные для рейтинга автопарка
 */
class TruckRatingsRepositoryProd(
    private val retrofitFactory: IRetrofitFactory,
) : TruckRatingsRepository {

    /**
     * One executor per repository instance, reused by every call.
     */
    private val apiRequestExecutor = APIRequestExecutor()


    override suspend fun getTruckRatings(type: ReportRatingType): ExecutionResult<TruckRatingsResponse> {
        return apiRequestExecutor.readData {
            // The gateway is read from the factory on each call, and readData turns this call into
            // the returned ExecutionResult.
            retrofitFactory.apiGateway.getTruckRatings(type)
        }
    }
}
