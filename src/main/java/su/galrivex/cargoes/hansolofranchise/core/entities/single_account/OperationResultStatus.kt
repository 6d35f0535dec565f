/*
 * Maps a status name string to an enum constant: null or empty gives null, and any unmatched
 * non-empty name gives Unknown.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

enum class OperationResultStatus {
    NotEnoughMoney,
    CommissionChanged,
    Success,
    Unknown;

    companion object {
        fun getByName(name: String?): OperationResultStatus? {
            if (name.isNullOrEmpty()) {
                return null
            }

            return values().find { it.name == name } ?: Unknown
        }
    }
}
