/*
 * Pairs each sort direction with a string code and resolves a code back to its direction by exact
 * match.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.sort

enum class SortDirection(val code: String) {
    ASCENDING("Asc"), DESCENDING("Desc");

    companion object {
        /**
         * Null, empty or unknown codes give null: "asc" gives null, while "Asc" gives ASCENDING.
         */
        fun getDirectionByCode(code: String?): SortDirection? =
            if (code.isNullOrEmpty())
                null
            else
                SortDirection.values().find { it.code == code }
    }
}
