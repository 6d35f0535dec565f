/*
 * Lists account kinds and resolves one from its exact constant name.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

enum class AccountType {
    Wallet, MonoAccount, RepairAccount, Unknown;

    companion object {
        fun getByName(name: String?): AccountType? {
            // A null or empty name gives null; an unmatched name such as "Card" gives Unknown, not
            // null.
            return if (name.isNullOrEmpty()) null
            else values().firstOrNull { it.name == name } ?: Unknown
        }
    }
}
