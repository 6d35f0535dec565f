/*
 * Describes one map marker whose typed properties are read from a mutable metadata map through
 * safe casts. Only the availability and recommendation flags are written back, both through
 * updateMetaData, which changes that map in place.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.data

import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates

data class MarkerData(val id: String,
                      val type: MarkerType,
                      val position: Coordinates,
                      val metaData: MutableMap<String, Any?> = mutableMapOf()) {
    val name: String?
        get() = metaData[META_DATA_NAME] as? String
    val price: Double?
        get() = metaData[META_DATA_PRICE] as? Double
    val currency: String?
        get() = metaData[META_DATA_CURRENCY] as? String
    /**
     * A missing key or a non-Boolean value reads as false.
     */
    val isRecommended: Boolean
        get() = metaData[META_DATA_RECOMMENDATION_POINT] as? Boolean ?: false
    val isAvailablePoint: Boolean
        get() = metaData[META_DATA_AVAILABLE_POINT] as? Boolean ?: false
    val isHaveBonuses: Boolean
        get() = metaData[META_DATA_HAVE_BONUSES] as? Boolean ?: false

    fun updateAvailablePoint(isAvailable: Boolean) {
        updateMetaData(META_DATA_AVAILABLE_POINT, isAvailable)
    }

    fun updateRecommendationPoint(isRecommended: Boolean) {
        updateMetaData(META_DATA_RECOMMENDATION_POINT, isRecommended)
    }

    private fun updateMetaData(key: String, any: Any) {
        metaData[key] = any
    }

    companion object {
        const val META_DATA_NAME = "name"
        const val META_DATA_PRICE = "price"
        const val META_DATA_CURRENCY = "currency"
        const val META_DATA_AVAILABLE_POINT = "availablePoint"
        const val META_DATA_HAVE_BONUSES = "haveBonuses"
        const val META_DATA_RECOMMENDATION_POINT = "recommendationPoint"
    }
}
