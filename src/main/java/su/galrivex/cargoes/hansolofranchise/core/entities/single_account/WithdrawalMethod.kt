/*
 * Turns a withdrawal-method name string into an enum constant.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

enum class WithdrawalMethod {
    MonoAccount,
    DefaultOwnBankAccount,
    Leasing,
    RepairAccount,
    Unknown;

    companion object {
        fun getByName(name: String?): WithdrawalMethod? {
            // A null or empty name yields null, not Unknown.
            name.isNullOrEmpty() && return null
            // Matching is case-sensitive: "Leasing" gives Leasing, but "leasing" gives Unknown.
            return values().find { it.name == name } ?: Unknown
        }
    }
}
