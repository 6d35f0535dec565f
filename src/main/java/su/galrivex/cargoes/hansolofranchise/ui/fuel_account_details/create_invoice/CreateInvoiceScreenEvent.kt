/*
 * One-off screen event carrying the Uri of an invoice to share.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice

import android.net.Uri

sealed class CreateInvoiceScreenEvent {
    data class ShareAnInvoice(val uri: Uri) : CreateInvoiceScreenEvent()
}
