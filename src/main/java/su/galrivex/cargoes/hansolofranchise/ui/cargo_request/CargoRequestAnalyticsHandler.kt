/*
 * Turns cargo request analytics events into calls on the CargoReserveAnalytics senders, passing
 * along the ids and values each event carries. The object keeps no state, so handle can be called
 * from anywhere and in any order. Verification code requests are the only events reported with an
 * outcome. The trailer, truck and driver choice events are sent without arguments.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult.Failure
import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult.Success
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_reserve.CargoReserveAnalytics.sendBonusesSwitchedEvent
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_reserve.CargoReserveAnalytics.sendChooseDriverEvent
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_reserve.CargoReserveAnalytics.sendChooseTrailerEvent
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_reserve.CargoReserveAnalytics.sendChooseTruckEvent
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_reserve.CargoReserveAnalytics.sendFuelAfterLoadingAmountEvent
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_reserve.CargoReserveAnalytics.sendFuelAfterLoadingSelectServiceContractEvent
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_reserve.CargoReserveAnalytics.sendFuelAfterLoadingSwitchedEvent
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_reserve.CargoReserveAnalytics.sendPaymentMethodEvent
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_reserve.CargoReserveAnalytics.sendRequestSmsCodeForReservEvent
import su.galrivex.cargoes.hansolofranchise.analytics.screens.cargo_reserve.CargoReserveAnalytics.sendSelectContractEvent
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request.CargoRequestAnalyticsEvent.*

object CargoRequestAnalyticsHandler {

    // Each branch forwards to one sender. The verification error branch is the exception, since it
    // may send nothing.
    fun handle(event: CargoRequestAnalyticsEvent) {
        when (event) {
            is RequestCargoRequestVerificationCodeSuccessEvent -> {
                // The cargo id is read through a safe call, so a request with no cargo is still
                // reported as Success, with a null id.
                sendRequestSmsCodeForReservEvent(event.cargoFullInfo.cargo?.id, Success)
            }
            is RequestCargoRequestVerificationCodeErrorEvent -> {
                // Only errors other than RequestVerificationCodeExecutionError.Failure are
                // reported, as Failure with the same possibly null cargo id. A Failure error ends
                // the branch without any call.
                when (event.error) {
                    is RequestVerificationCodeExecutionError.Failure -> {
                        // sendRequestSmsCodeForReservEvent false не отправляем
                    }
                    else -> sendRequestSmsCodeForReservEvent(event.cargoFullInfo.cargo?.id, Failure)
                }
            }
            is PaymentMethodEvent -> sendPaymentMethodEvent(event.itemId, event.paymentType)
            is BonusesSwitchedEvent -> sendBonusesSwitchedEvent(event.itemId, event.isChecked)
            is FuelAfterLoadingSwitchedEvent -> sendFuelAfterLoadingSwitchedEvent(event.itemId, event.isChecked)
            is SelectContractEvent -> sendSelectContractEvent(event.itemId, event.contractId)
            is FuelAfterLoadingSelectServiceContractEvent -> sendFuelAfterLoadingSelectServiceContractEvent(event.itemId, event.contractId)
            is FuelAfterLoadingAmountEvent -> sendFuelAfterLoadingAmountEvent(event.itemId, event.contractId)
            is ChooseTrailerEvent -> sendChooseTrailerEvent()
            is ChooseTruckEvent -> sendChooseTruckEvent()
            is ChooseDriverEvent -> sendChooseDriverEvent()
        }
    }

}
