/*
 * Gives each cancellation reason a fixed integer code and looks reasons up by that code.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

enum class RequestCancellationReason(val code: Int) {
    NONE(0),
    CANCELED_BY_CARRIER(1),
    CANCELED_BY_CUSTOMER(2),
    NEW_VERSION_ASSIGNED(3);

    companion object {
        /**
         * A null or unmatched code such as 7 returns null, not NONE.
         */
        fun getCancellationReasonByCode(code: Int?) = entries.firstOrNull { it.code == code }
    }
}
