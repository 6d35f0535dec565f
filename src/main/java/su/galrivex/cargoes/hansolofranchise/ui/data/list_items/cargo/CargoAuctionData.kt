/*
 * Pairs an AuctionInfo with a CargoBlockState as one immutable value, and generated equality
 * compares both fields.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo

import su.galrivex.cargoes.hansolofranchise.core.entities.auction.AuctionInfo
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoBlockState

data class CargoAuctionData(
    val auctionInfo: AuctionInfo,
    val previewPaymentsState: CargoBlockState,
)
