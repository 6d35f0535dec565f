/*
 * Observable confirmation screen state: a flag for a transfer request in flight, plus the details
 * shown.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.transfer_confirmation

import su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer.TransferDetailsScreenData

data class ScreenState(
    val isSending: Boolean = false,
    val data: TransferDetailsScreenData? = null
)
