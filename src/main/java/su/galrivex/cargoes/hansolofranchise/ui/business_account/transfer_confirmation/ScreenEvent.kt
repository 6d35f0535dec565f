/*
 * One-shot signals from the confirmation view model telling the screen to go back, show an error,
 * or open success.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.transfer_confirmation

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionResult

sealed class ScreenEvent {
    object GoBack : ScreenEvent()
    data class ShowError(val message: String) : ScreenEvent()
    data class OpenSuccessScreen(val transactionResult: TransactionResult) : ScreenEvent()
}
