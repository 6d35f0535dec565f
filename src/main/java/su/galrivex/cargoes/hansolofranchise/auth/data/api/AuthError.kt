/*
 * Describes an authentication failure: the reaction to take, with an optional message, cause and
 * code-resend timing.
 */
package su.galrivex.cargoes.hansolofranchise.auth.data.api

import org.joda.time.DateTime

data class AuthError(
    val actionType: ActionType,
    val message: String? = null,
    val throwable: Throwable? = null,
    val nextResendDate: DateTime? = null,
    val nextResendAfterSeconds: Long? = null
) {
    /**
     * Chooses the reaction; every other field may be null.
     */
    enum class ActionType {
        SHOW_BLOCKING_DIALOG,
        SHOW_ERROR_MESSAGE,
        UPDATE_CODE_RESEND_DATE,
        SHOW_OTHER_ERROR_DIALOG,
        SHOW_USER_NOT_SUPPORTED,
        SHOW_USER_NOT_REGISTERED
    }
}
