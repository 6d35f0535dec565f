/*
 * Turns a cargo error into a screen event on the view model's event channel, with a separate event
 * for a lack of bonuses.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError

class CargoStatusErrorAction(
    private val errorType: CargoError,
    private val viewModel: CargoRequestViewModel
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.send(
            when (errorType) {
                CargoError.NOT_ENOUGH_BONUSES -> {
                    CargoRequestScreenEvent.NotEnoughBonuses(errorType)
                }

                else -> {
                    // Every other error kind shares the generic status error event.
                    CargoRequestScreenEvent.CargoStatusErrorEvent(errorType)
                }
            }
        )
    }
}
