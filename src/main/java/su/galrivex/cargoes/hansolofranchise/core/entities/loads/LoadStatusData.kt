/*
 * Moshi maps the JSON "status" key into name, which status resolves to a LoadStatus.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.loads

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.enums.LoadStatus

data class LoadStatusData(
    val displayName: String?,
    @Json(name = "status") val name: String?
) {
    /**
     * A getter, so each read repeats the lookup.
     */
    val status get() = LoadStatus.getStatusByName(name)
}
