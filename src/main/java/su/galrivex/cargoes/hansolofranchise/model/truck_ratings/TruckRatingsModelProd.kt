/*
 * Production model that hands truck rating requests straight to the injected
 * TruckRatingsRepository, with no caching or transformation of its own.
 */
package su.galrivex.cargoes.hansolofranchise.model.truck_ratings

import su.galrivex.cargoes.hansolofranchise.core.entities.truck_ratings.TruckRatingsResponse
import su.galrivex.cargoes.hansolofranchise.core.enums.ReportRatingType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

/**
 * Данные для рейтинга автопарка
 */
class TruckRatingsModelProd(
    private val repository: TruckRatingsRepository,
) : TruckRatingsModel {

    /**
     * Returns the repository's ExecutionResult unchanged for the same type, so whatever the
     * repository reports reaches the caller as is.
     */
    override suspend fun getTruckRatings(type: ReportRatingType): ExecutionResult<TruckRatingsResponse> =
        repository.getTruckRatings(type)
}
