package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.auction.AuctionInfo

/**
 * The defaults give the initial screen: loading, with no auction, stake or VAT rate yet, and both
 * stepper buttons enabled.
 */
data class ScreenState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val hasError: Boolean = false,
    val auctionInfo: AuctionInfo? = null,
    val stake: Double? = null,
    val error: String? = null,
    val currentVatRate: VatRate? = null,
    val isMinusEnabled: Boolean = true,
    val isPlusEnabled: Boolean = true,
    val isSendingRequest: Boolean = false,
)
