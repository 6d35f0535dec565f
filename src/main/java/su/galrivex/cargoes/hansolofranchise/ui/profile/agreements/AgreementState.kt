/*
 * Models the agreements screen as exactly one of load, error, refresh or ready, and only the ready
 * state carries the agreement list.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.agreements

import su.galrivex.cargoes.hansolofranchise.data.api.dto.agreement.Agreement

sealed class AgreementState {
    object AgreementLoad : AgreementState()
    object AgreementError : AgreementState()
    object AgreementRefresh : AgreementState()
    class AgreementReady(val agreements: List<Agreement>) : AgreementState()
}
