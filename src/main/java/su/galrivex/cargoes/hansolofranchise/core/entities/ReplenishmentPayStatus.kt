/*
 * Carries a payment status as its raw JSON string and exposes it as an enum.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentPayStatusType

data class ReplenishmentPayStatus(
        @Json(name = "status")
        val statusType: String?
) {
    /**
     * Recomputed from statusType on every read.
     */
    val status: ReplenishmentPayStatusType?
        get() = ReplenishmentPayStatusType.getOrNull(statusType)
}
