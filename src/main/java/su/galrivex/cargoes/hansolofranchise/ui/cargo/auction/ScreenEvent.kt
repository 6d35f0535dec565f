/*
 * One-off auction screen events: a request to open the cargo screen, or a cargo status error to
 * show.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionError

sealed interface ScreenEvent {
    object OpenCargoScreen : ScreenEvent

    class ShowCargoStatusError(
        val statusError: CargoRequestExecutionError.CargosStatusError,
    ) : ScreenEvent
}
