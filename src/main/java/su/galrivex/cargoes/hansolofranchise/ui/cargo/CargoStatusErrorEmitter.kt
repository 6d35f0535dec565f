/*
 * Sends a CargoStatusErrorEvent carrying the stored error into the view model's screen event
 * channel; emit suspends, so call it from a coroutine.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError

internal class CargoStatusErrorEmitter(
    private val errorType: CargoError,
    private val viewModel: CargoViewModel
) {
    suspend fun emit() {
        viewModel.screenEventsChannel.send(
            CargoScreenEvent.CargoStatusErrorEvent(errorType)
        )
    }
}
