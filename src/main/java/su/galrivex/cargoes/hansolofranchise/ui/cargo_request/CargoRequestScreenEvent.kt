/*
 * Defines the closed set of one-off events the cargo request screen can receive: navigation
 * targets, picker dialogs seeded with the current choice, a verification step, help, and typed
 * error reports. Because the hierarchy is sealed, an exhaustive `when` over it must cover every
 * subclass, so adding one forces those handlers to change. Parameterless cases are data objects,
 * which are singletons with a readable `toString`; the rest are data classes compared by their
 * fields.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelContract
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.ExternalIntegrationTypeStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.InvalidFormDataError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

sealed class CargoRequestScreenEvent {
    data object ShowError : CargoRequestScreenEvent()
    data object NavigateBackEvent : CargoRequestScreenEvent()
    /**
     * The selected contract is nullable, so the event can carry the full list with no current
     * choice.
     */
    data class ShowContractSelectEvent(
        val selectedContract: Contract?,
        val contracts: List<Contract>
    ) : CargoRequestScreenEvent()

    data class ShowFuelContractSelectEvent(
        val selectedContract: FuelContract?,
        val contracts: List<FuelContract>
    ) : CargoRequestScreenEvent()

    /**
     * Distance is a plain Int, while both the external integration type and the order key may be
     * absent.
     */
    data class ShowCargoRequestVerificationEvent(
        val requestVerification: RequestVerification,
        val cargoRequest: CargoRequest,
        val distance: Int,
        val externalType: ExternalIntegrationTypeStatus?,
        val orderKeySt:String?
    ) : CargoRequestScreenEvent()

    /**
     * The truck picker needs only the contract, the cargo and the current truck, unlike the
     * trailer and driver pickers below.
     */
    data class ShowTruckSelectEvent(
        val contractId: String,
        val cargoId: String,
        val selectedTruck: Truck?
    ) : CargoRequestScreenEvent()

    /**
     * Besides the current trailer, this also passes the chosen truck id and a suggested trailer,
     * and any of the three may be null.
     */
    data class ShowTrailerSelectEvent(
        val contractId: String,
        val cargoId: String,
        val selectedTruckId: String?,
        val selectedTrailer: Trailer?,
        val suggestTrailer: Trailer?
    ) : CargoRequestScreenEvent()

    data class ShowDriverSelectEvent(
        val contractId: String,
        val cargoId: String,
        val selectedTruckId: String?,
        val selectedDriver: Driver?,
        val suggestDriver: Driver?
    ) : CargoRequestScreenEvent()

    /**
     * Carries the field set handed over with the event.
     */
    data class ShowFieldsWithoutValueEvent(val cargoRequestFieldSet: CargoRequestFieldSet) :
        CargoRequestScreenEvent()

    data object ShowRequestRejected : CargoRequestScreenEvent()
    data object OpenCargoScreen : CargoRequestScreenEvent()
    data object OpenSearchScreen : CargoRequestScreenEvent()
    data object OpenTransportationScreen : CargoRequestScreenEvent()
    data class NavigateToRequestReject(val requestId: String) : CargoRequestScreenEvent()
    /**
     * Unlike the verification event, the external integration type here cannot be null.
     */
    data class ShowWBDriveScreen(val cargoId: String,val orderKeySt:String?, val orderNumber: String?,val externalType: ExternalIntegrationTypeStatus) : CargoRequestScreenEvent()

    data class LoadingCargoRequestErrorEvent(val error: ExecutionError) : CargoRequestScreenEvent()

    data class MakeCargoRequestErrorEvent(val error: RequestVerificationCodeExecutionError) :
        CargoRequestScreenEvent()

    data class MakeCargoRequestFormErrorEvent(val error: InvalidFormDataError) :
        CargoRequestScreenEvent()

    /**
     * Shares the CargoError type with CargoStatusErrorEvent, so the subclass alone tells the two
     * cases apart.
     */
    data class NotEnoughBonuses(val error: CargoError) : CargoRequestScreenEvent()

    data class ShowHelpDialog(val data: HelpHintData) : CargoRequestScreenEvent()

    data class CargoStatusErrorEvent(val errorType : CargoError) : CargoRequestScreenEvent()
}
