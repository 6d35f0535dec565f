/*
 * Pairs the favorite cargos with their display settings; the defaults let an instance be built
 * empty, with no arguments.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.favorites

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo

data class CargoesFavoritesScreenData(
    val cargos: List<Cargo> = emptyList(),
    val cargosDisplaySettings: CargosDisplaySettings = CargosDisplaySettings(),
)
