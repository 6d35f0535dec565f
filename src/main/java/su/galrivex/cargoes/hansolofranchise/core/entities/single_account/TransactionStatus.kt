/*
 * Lists the kinds of transaction status, with Unknown as a fallback.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

enum class TransactionStatus {

    InProgress,
    Incoming,
    Outgoing,
    Rejected,
    AutoTransfer,

    Unknown;

    companion object {

        /**
         * Returns null for null or "". Any name that does not match exactly, such as "Pending",
         * gives Unknown.
         */
        fun getByName(name: String?): TransactionStatus? {
            if (name.isNullOrEmpty()) {
                return null
            }
            return values().firstOrNull { it.name == name } ?: Unknown
        }

    }
}
