/*
 * Defines the closed set of events the cargo screen can receive, one subtype per case, each
 * carrying the data its handler needs. Because the class is sealed, a `when` over it can be
 * exhaustive without an else branch.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCost
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_full_info.CargoFullInfoExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.proposal_cost.ProposalCostExecutionError
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

sealed class CargoScreenEvent {

    /**
     * A `data object` because it carries no payload; it still gets a readable toString and value
     * equality.
     */
    data object NavigateBackEvent : CargoScreenEvent()

    data class LoadingErrorEvent(val error: CargoFullInfoExecutionError) : CargoScreenEvent()

    data class ShowRegistryScreen(val registryUrl: String) : CargoScreenEvent()

    /**
     * The message is nullable, so handlers must accept a snackbar request without text.
     */
    data class ShowSnackbar(val message: String?, val isError: Boolean) : CargoScreenEvent()

    data class ShowOfferSentErrorEvent(val error: ProposalCostExecutionError) : CargoScreenEvent()

    data class ShowHelpDialog(val data: HelpHintData) : CargoScreenEvent()

    data class ShowOfferSentEvent(val data: ProposalCost) : CargoScreenEvent()

    /**
     * Route length and VAT rate are both nullable, unlike the required cost.
     */
    data class ShowProposalCostDialog(
        val proposalCost: ProposalCost,
        val routeLength: Double?,
        val currentVatRate: VatRate?,
    ) : CargoScreenEvent()

    /**
     * Carries the same CargoError payload as CargoErrorEvent; the separate type is what lets a
     * handler treat the two cases differently.
     */
    data class CargoStatusErrorEvent(val errorType: CargoError) : CargoScreenEvent()

    data class CargoErrorEvent(val errorType: CargoError) : CargoScreenEvent()

    data class FavoriteChanged(val isFavorite: Boolean) : CargoScreenEvent()

    data class ShowCargoRequestEvent(val fullInfo: CargoFullInfo) : CargoScreenEvent()

    data class ShowRejectCargoChangesDialog(
        val cargoId: String,
        val auctionId: String,
        val versionStamp: DateTime,
    ) : CargoScreenEvent()

    data class ShareEvent(val message: String) : CargoScreenEvent()

    /**
     * Repeats the cargo, auction and version-stamp fields of ShowRejectCargoChangesDialog and adds
     * a contract id.
     */
    data class NavigateToAuction(
        val cargoId: String,
        val contractId: String,
        val auctionId: String,
        val versionStamp: DateTime,
    ) : CargoScreenEvent()

    data class ShowAuctionConfirmationDialog(val contracts: List<Contract>) : CargoScreenEvent()

    data class IncreaseCargoVisitsCountError(val error: ExecutionError) : CargoScreenEvent()
}
