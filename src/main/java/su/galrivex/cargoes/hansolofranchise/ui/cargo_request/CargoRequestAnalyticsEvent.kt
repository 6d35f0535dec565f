/*
 * Defines a closed set of analytics events for a cargo request flow, so a Kotlin `when` over the
 * type can cover every case without an else branch. Selection events carry no data, while the
 * others carry an item id with a switch state, a contract id or a payment type, or the request and
 * cargo info from a verification code attempt.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequest
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionError

sealed class CargoRequestAnalyticsEvent {
    /**
     * These selection events carry no fields, so each is a single shared object.
     */
    object ChooseTruckEvent : CargoRequestAnalyticsEvent()
    object ChooseTrailerEvent : CargoRequestAnalyticsEvent()
    object ChooseDriverEvent : CargoRequestAnalyticsEvent()
    /**
     * isChecked holds the switch state for the item with this id.
     */
    data class FuelAfterLoadingSwitchedEvent(val itemId: String, val isChecked: Boolean) : CargoRequestAnalyticsEvent()
    data class BonusesSwitchedEvent(val itemId: String, val isChecked: Boolean) : CargoRequestAnalyticsEvent()
    data class FuelAfterLoadingAmountEvent(val itemId: String, val contractId: String) : CargoRequestAnalyticsEvent()
    data class SelectContractEvent(val itemId: String, val contractId: String) : CargoRequestAnalyticsEvent()
    data class FuelAfterLoadingSelectServiceContractEvent(val itemId: String, val contractId: String) : CargoRequestAnalyticsEvent()
    data class PaymentMethodEvent(val itemId: String, val paymentType: String) : CargoRequestAnalyticsEvent()
    /**
     * This failure event adds the error result to the request and cargo info that the success
     * event below carries alone.
     */
    data class RequestCargoRequestVerificationCodeErrorEvent(val cargoRequest: CargoRequest, val cargoFullInfo: CargoFullInfo, val error: RequestVerificationCodeExecutionError) : CargoRequestAnalyticsEvent()
    data class RequestCargoRequestVerificationCodeSuccessEvent(val cargoRequest: CargoRequest, val cargoFullInfo: CargoFullInfo) : CargoRequestAnalyticsEvent()
}
