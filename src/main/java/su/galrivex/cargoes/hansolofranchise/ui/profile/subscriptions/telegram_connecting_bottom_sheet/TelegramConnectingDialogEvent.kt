/*
 * Defines the dialog's events; the only one, OpenTelegramScreen, carries a url string.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.telegram_connecting_bottom_sheet

sealed class TelegramConnectingDialogEvent {
    class OpenTelegramScreen(val url: String) : TelegramConnectingDialogEvent()
}
