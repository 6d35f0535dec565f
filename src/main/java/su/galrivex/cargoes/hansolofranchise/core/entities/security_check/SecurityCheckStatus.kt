/*
 * Lists security check statuses, each pairing a server code with a Russian display label, and
 * resolves a code back to its constant.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.security_check

enum class SecurityCheckStatus(val code: String, val displayName: String ) {
    NONE("None", "Не имеет значения"),
    APPROVED("Approved", "Допущен"),
    NOT_APPROVED("NotApproved", "Не допущен"),
    IN_PROGRESS("InProgress", "На проверке"),
    HAS_REMARK("HasRemark", "Есть замечания"),
    NOT_ENOUGH_DOCUMENTS("NotEnoughDocuments", "Недостаточно документов"),
    READY_TO_VERIFICATION("ReadyToVerification", "Готово к проверке");

    companion object {
        /**
         * Exact, case-sensitive match: "Approved" gives APPROVED, but "approved" gives null.
         */
        fun getSecurityCheckStatusByCode(code: String?): SecurityCheckStatus? {
            // An empty string returns null here before the loop runs; a null code still goes
            // through the loop and finds no match.
            if (code?.isEmpty() == true) return null

            for (status in values()) {
                if (status.code == code) return status
            }
            return null
        }
    }
}
