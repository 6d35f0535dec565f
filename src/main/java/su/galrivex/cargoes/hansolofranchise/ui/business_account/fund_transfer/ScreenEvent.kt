/*
 * Defines the closed set of one-off events the fund transfer screen can receive: show an error
 * message or help hint, open the sender or recipient picker with the current selection and the
 * choices, open the transfer sum dialog, or move to the details or success screen. Being sealed, a
 * `when` over these events can be exhaustive.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.RecipientWallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionResult
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.InputTransferData
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

sealed class ScreenEvent {

    data class ShowError(val message: String) : ScreenEvent()

    data class ShowHint(val helpHintData: HelpHintData) : ScreenEvent()

    data class OpenSelectSenderDialog(
        val selected: Wallet?,
        val wallets: List<Wallet>
    ) : ScreenEvent()

    data class OpenSelectRecipientDialog(
        val selected: RecipientWallet?,
        val wallets: List<RecipientWallet>
    ) : ScreenEvent()

    data class OpenInputTransferSumDialog(
        val data: InputTransferData
    ) : ScreenEvent()

    /**
     * This is a plain class rather than a data class, so two of these events are equal only if
     * they are the same instance.
     */
    class OpenDetailsScreen(val data: TransferDetailsScreenData) : ScreenEvent()

    data class OpenSuccessScreen(val transactionResult: TransactionResult) : ScreenEvent()
}
