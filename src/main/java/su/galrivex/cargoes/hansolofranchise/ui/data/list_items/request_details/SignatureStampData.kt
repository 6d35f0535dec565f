/*
 * State for a single signature or stamp entry: header, caption, a date string that may be null,
 * and its status.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.request_details

import su.galrivex.cargoes.hansolofranchise.ui.data.constants.SignatureStampStatus

data class SignatureStampData(
    val header: String,
    val caption: String,
    val date: String?,
    val status: SignatureStampStatus
)
