/*
 * Defines the one-shot events this screen can emit: close, open a file by URI, or show an error or
 * a message.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.transaction_details

import android.net.Uri

sealed class ScreenEvent {
    object CloseScreen : ScreenEvent()

    /**
     * mimeType is nullable, so a receiver must handle a file with no stated type.
     */
    data class OpenFile(
        val uri: Uri,
        val mimeType: String?,
    ) : ScreenEvent()

    data class ShowError(
        val message: String,
    ) : ScreenEvent()

    data class ShowMessage(
        val message: String,
    ) : ScreenEvent()
}
