/*
 * Enumerates status codes with their string forms.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

enum class TsdScansValidationStatusCode(val code: String) {
    IN_PROGRESS("InProgress"),
    ACCEPTED("Accepted"),
    REJECTED("Rejected"),
    CANCELED("Canceled"),
    UNKNOWN("Unknown");

    companion object {
        /**
         * Compares code strings, so "Accepted" gives ACCEPTED. Null or unmatched input gives null,
         * not UNKNOWN.
         */
        fun getStatusByCode(code: String?): TsdScansValidationStatusCode? =
            values().find { it.code == code }
    }
}
