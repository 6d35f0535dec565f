/*
 * Holds image upload settings: allowed types, compression ratio and resize size.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

data class ImageSettings(
    val allowedTypesForMobile: List<String>,
    val compressRatio: Double,
    val resizeSize: Int
)
