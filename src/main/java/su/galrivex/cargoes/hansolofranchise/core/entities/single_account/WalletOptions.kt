/*
 * Moshi model of a wallet option; the raw JSON "type" string is converted to an enum only when
 * read.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.enums.WalletOptionType

data class WalletOptions(
    @Json(name = "type")
    val typeName: String?,
    val displayName: String?,
    val value: String?
) {
    val type: WalletOptionType?
        get() {
            // Recomputed from typeName on every access, so nothing is cached.
            return WalletOptionType.getOrNull(typeName)
        }
}
