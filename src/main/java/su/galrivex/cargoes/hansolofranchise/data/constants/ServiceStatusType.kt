/*
 * Maps the string codes of a service's connection state to enum values, and falls back to
 * NOT_SUPPORTED for any code that matches nothing.
 */
package su.galrivex.cargoes.hansolofranchise.data.constants

enum class ServiceStatusType(val code: String) {
    NOT_CONNECTED("NotConnected"),
    SENDED_REQUEST("SendedRequest"),
    CONNECTED("Connected"),
    APP_FORM_IS_IN_PROGRESS("AppFormIsInProgress"),
    MANUAL_REQUEST_SENT_CAN_START_ONLINE("ManualRequestSentCanStartOnline"),
    MANUAL_REQUEST_SENT_CAN_CONTINUE_ONLINE("ManualRequestSentCanContinueOnline"),
    ONLINE_APP_FORM_IS_IN_PROGRESS("OnlineAppFormIsInProgress"),
    REJECTED("Rejected"),
    NOT_CONNECTED_DUE_TO_EXPIRED_CONTRACT("NotConnectedDueToExpiredContract"),
    NOT_SUPPORTED("");

    companion object {
        /**
         * Matching is exact and case-sensitive, so null or a code such as "connected" yields
         * NOT_SUPPORTED.
         */
        fun getServiceStatusByCode(code: String?): ServiceStatusType {
            return values().firstOrNull { it.code == code } ?: NOT_SUPPORTED
        }
    }
}
