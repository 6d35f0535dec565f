/*
 * Repository contract behind the truck ratings model: one suspend call that loads ratings for a
 * report type as an ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.truck_ratings

import su.galrivex.cargoes.hansolofranchise.core.entities.truck_ratings.TruckRatingsResponse
import su.galrivex.cargoes.hansolofranchise.core.enums.ReportRatingType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

/**
 * Данные для рейтинга автопарка
 */
interface TruckRatingsRepository {

    suspend fun getTruckRatings(type: ReportRatingType): ExecutionResult<TruckRatingsResponse>
}
