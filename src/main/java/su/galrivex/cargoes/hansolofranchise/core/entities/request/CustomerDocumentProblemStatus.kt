/*
 * Enumerates document problem statuses, each tied to a string code.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

enum class CustomerDocumentProblemStatus(val code : String) {
    UNKNOWN("Unknown"), INCORRECT("Incorrect"), INCOMPLETE_SET("IncompleteSet");

    companion object {
        fun getProblemStatusByCode(code : String?) : CustomerDocumentProblemStatus? {
            // Exact, case-sensitive match; a null or unknown code returns null.
            return values().find { it.code == code }
        }
    }
}
