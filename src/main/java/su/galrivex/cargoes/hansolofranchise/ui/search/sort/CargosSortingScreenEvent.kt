/*
 * Defines events emitted by the cargo sorting screen; applying a sort carries the chosen
 * CargosDisplaySettings.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sort

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings

sealed class CargosSortingScreenEvent {
    data class SortingApplyEvent(val cargosDisplaySettings: CargosDisplaySettings) :
        CargosSortingScreenEvent()
}
