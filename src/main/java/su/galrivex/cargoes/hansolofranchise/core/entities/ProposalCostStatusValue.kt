/*
 * Lists proposal cost states, and getByCode maps a name string to one of them.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

enum class ProposalCostStatusValue {
    Pending, Accepted, None, Unknown;

    companion object {
        fun getByCode(name: String?): ProposalCostStatusValue? {
            return if (name.isNullOrEmpty()) null
            else {
                // Null or empty input gives null. Matching is case-sensitive: "accepted" gives
                // Unknown.
                values().find { it.name == name } ?: Unknown
            }
        }
    }
}
