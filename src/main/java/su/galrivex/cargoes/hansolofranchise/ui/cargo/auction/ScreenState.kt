/*
 * Immutable auction screen snapshot holding loading, refreshing, error and sending flags, the
 * auction data, stake, VAT rate and button-disabled flags.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.auction.AuctionInfo

data class ScreenState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val auctionInfo: AuctionInfo? = null,
    val stake: Double? = null,
    val errorMessage: String? = null,
    val vatRate: VatRate? = null,
    val isMinusDisabled: Boolean = false,
    val isPlusDisabled: Boolean = false,
    val isSending: Boolean = false,
) {
    val hasError get() = isError
    val error get() = errorMessage
    val currentVatRate get() = vatRate
    /**
     * The enabled getters invert the stored disabled flags, so copy() only ever needs to set
     * isMinusDisabled or isPlusDisabled.
     */
    val isMinusEnabled get() = !isMinusDisabled
    val isPlusEnabled get() = !isPlusDisabled
    val isSendingRequest get() = isSending
}
