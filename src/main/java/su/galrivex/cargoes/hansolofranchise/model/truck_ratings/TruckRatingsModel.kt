/*
 * Contract for loading fleet truck ratings for a given report rating type, returned as a
 * TruckRatingsResponse wrapped in an ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.truck_ratings

import su.galrivex.cargoes.hansolofranchise.core.entities.truck_ratings.TruckRatingsResponse
import su.galrivex.cargoes.hansolofranchise.core.enums.ReportRatingType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

/**
 * Данные для рейтинга автопарка
 */
interface TruckRatingsModel {

    suspend fun getTruckRatings(type: ReportRatingType): ExecutionResult<TruckRatingsResponse>
}
