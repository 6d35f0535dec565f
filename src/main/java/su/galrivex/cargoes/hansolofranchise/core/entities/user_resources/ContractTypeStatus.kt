/*
 * Maps a status code string to a constant by exact, case-sensitive name. Null or empty gives null,
 * and unmatched text such as rent gives Unknown.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

enum class ContractTypeStatus {
    Leasing, Rent, Loan, NotSet, Unknown;

    companion object {
        fun getContractTypeStatusByCode(code: String?) = when(code.isNullOrEmpty()) {
            true -> null
            else -> values().find { it.name == code } ?: Unknown
        }
    }
}
