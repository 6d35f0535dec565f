/*
 * Enumerates wallet options. getOrNull returns null for a null name or an unmatched name.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

enum class WalletOptionType {
    None,
    CommissionSchedule;

    companion object {
        fun getOrNull(name: String?) = name?.let { WalletOptionType.entries.firstOrNull { it.name == name } }
    }
}
