/*
 * Bundles a cargo's full info with a proposal cost for one list item.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo

import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCost
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo

data class SentOfferData(
    val cargoFullInfo: CargoFullInfo,
    val proposalCost: ProposalCost
)
