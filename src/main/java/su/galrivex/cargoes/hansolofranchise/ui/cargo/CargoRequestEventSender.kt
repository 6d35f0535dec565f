/*
 * Wraps the stored cargo info in a ShowCargoRequestEvent and passes it to the view model's
 * sendScreenEvent whenever invoke is called.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo

internal class CargoRequestEventSender(
    private val cargoFullInfo: CargoFullInfo,
    private val viewModel: CargoViewModel
) {
    fun invoke() {
        CargoScreenEvent.ShowCargoRequestEvent(cargoFullInfo).also {
            viewModel.sendScreenEvent(it)
        }
    }
}
