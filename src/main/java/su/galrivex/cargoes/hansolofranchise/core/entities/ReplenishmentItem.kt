/*
 * Describes a replenishment option parsed from JSON by Moshi; the raw type string is turned into
 * an enum when read.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType

data class ReplenishmentItem(
        @Json(name = "replenishmentType")
        val typeName: String?,
        @Json(name = "name")
        val label: String?,
        val description: String?,
        val isDefault: Boolean?
) {
    /**
     * Recomputed from typeName on every access, never stored.
     */
    val replenishmentType: ReplenishmentType?
        get() = ReplenishmentType.getOrNull(typeName)
}
