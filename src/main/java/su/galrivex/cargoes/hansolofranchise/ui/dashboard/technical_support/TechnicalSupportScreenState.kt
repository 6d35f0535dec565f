/*
 * Loading carries no data, while Success and MessageSending both carry the form's field set and
 * the user's roles.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.technical_support

import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole

sealed interface TechnicalSupportScreenState {
    object Loading : TechnicalSupportScreenState

    data class Success(
        val fieldSet: TechnicalSupportFieldSet = TechnicalSupportFieldSet(),
        val userRoles: List<UserRole>,
    ) : TechnicalSupportScreenState

    /**
     * Holds the same data as Success; only the variant differs, marking a send as in progress.
     */
    data class MessageSending(
        val fieldSet: TechnicalSupportFieldSet,
        val userRoles: List<UserRole>,
    ) : TechnicalSupportScreenState
}
