/*
 * Enumerates shipping document statuses, each paired with a string code, and maps a code string
 * back to its constant.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

enum class ShippingDocumentStatusCode(val code : String) {
    PENDING_UNKNOWN("PendingUnknown"),
    PENDING("Pending"),
    MISSING("Missing"),
    PROBLEMS("Problems"),
    PROBLEMS_UNKNOWN("ProblemsUnknown"),
    ACCEPTED("Accepted"),
    ACCEPTED_UNKNOWN("AcceptedUnknown");

    companion object {
        /**
         * Linear scan with an exact, case-sensitive match: "Pending" gives PENDING, while null or
         * an unknown code gives null.
         */
        fun getDocumentStatusByCode(code : String?): ShippingDocumentStatusCode? {
            for (doc in ShippingDocumentStatusCode.entries) {
                if (doc.code == code) {
                    return doc
                }
            }
            return null
        }
    }
}
