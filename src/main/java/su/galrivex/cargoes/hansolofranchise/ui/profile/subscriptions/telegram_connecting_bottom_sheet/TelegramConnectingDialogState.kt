/*
 * Lists the states the Telegram connecting dialog can be in: three carry no data, AgreementReady
 * holds an Agreement, and CheckboxChanged holds the checked flag and a nullable Agreement.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.telegram_connecting_bottom_sheet

import su.galrivex.cargoes.hansolofranchise.data.api.dto.agreement.Agreement

sealed class TelegramConnectingDialogState {
    object Initial : TelegramConnectingDialogState()

    object Error : TelegramConnectingDialogState()

    object Loading : TelegramConnectingDialogState()

    class AgreementReady(val agreement: Agreement) : TelegramConnectingDialogState()

    class CheckboxChanged(val isChecked: Boolean, val agreement: Agreement?) : TelegramConnectingDialogState()
}
