/*
 * One-off messages from InputCostViewModel: an error text to show, or the computed Withdrawal to
 * pass on.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.input_cost

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Withdrawal

sealed class ScreenEvent {
    data class ShowError(val message: String) : ScreenEvent()
    data class SendResultEvent(val withdrawal: Withdrawal) : ScreenEvent()
}
