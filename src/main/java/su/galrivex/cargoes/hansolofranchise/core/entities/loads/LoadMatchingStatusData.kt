/*
 * Moshi reads the JSON "status" key into name, kept alongside a display label.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.loads

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.enums.LoadMatchingStatus

data class LoadMatchingStatusData(
    val displayName: String?,
    @Json(name = "status") val name: String?
) {
    /**
     * Recomputed on every access by looking name up in LoadMatchingStatus.
     */
    val status get() = LoadMatchingStatus.getStatusByName(name)
}
