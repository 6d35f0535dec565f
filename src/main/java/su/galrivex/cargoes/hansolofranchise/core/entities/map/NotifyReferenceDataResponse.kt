/*
 * Reference data for notifications: limits and trucks, either possibly null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

data class NotifyReferenceDataResponse(
    val limits: List<LimitData>?,
    val trucks: List<TruckData>?
)
