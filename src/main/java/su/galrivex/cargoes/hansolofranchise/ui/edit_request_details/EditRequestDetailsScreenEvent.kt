/*
 * Defines the closed set of events for the edit request details screen; because the interface is
 * sealed, a when over it can be exhaustive without an else branch. Each picker event carries the
 * contract id and order placement id plus the current selection, which is nullable when nothing is
 * set yet. The other events carry a help hint, a typed error or the data needed for request
 * verification.
 */
package su.galrivex.cargoes.hansolofranchise.ui.edit_request_details

import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.network.errors.InvalidFormDataError
import su.galrivex.cargoes.hansolofranchise.core.results.request.EditRequestDetailsVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

sealed interface EditRequestDetailsScreenEvent {
    data class ShowFieldWithoutValueEvent(
        val fieldSet: EditRequestDetailsFieldSet
    ) : EditRequestDetailsScreenEvent

    /**
     * The driver picker also receives selectedTruckId, as the trailer picker does and the truck
     * picker does not; it is null when no truck is set.
     */
    data class ShowDriverSelectEvent(
        val contractId: String,
        val orderPlacementId: String,
        val selectedTruckId: String?,
        val selectedDriver: Driver?
    ) : EditRequestDetailsScreenEvent

    data class ShowTruckSelectEvent(
        val contractId: String,
        val orderPlacementId: String,
        val selectedTruck: Truck?
    ) : EditRequestDetailsScreenEvent

    data class ShowTrailerSelectEvent(
        val contractId: String,
        val orderPlacementId: String,
        val selectedTruckId: String?,
        val selectedTrailer: Trailer?
    ) : EditRequestDetailsScreenEvent

    data class ShowHelpDialog(
        val data: HelpHintData
    ) : EditRequestDetailsScreenEvent

    data class MakeEditRequestErrorEvent(
        val error: EditRequestDetailsVerificationCodeExecutionError
    ) : EditRequestDetailsScreenEvent

    /**
     * Form-data errors get their own event, separate from the verification-code error above, so a
     * when can handle them in a separate branch.
     */
    data class MakeEditRequestFormErrorEvent(
        val error: InvalidFormDataError
    ) : EditRequestDetailsScreenEvent

    data class ShowRequestVerificationEvent(
        val requestId: String,
        val requestVerification: RequestVerification,
        val transportationStatusName: String
    ) : EditRequestDetailsScreenEvent
}
