/*
 * An immutable snapshot of the trades list. Every field has a default, so MyTradesScreenData()
 * gives an empty list, default display settings and both flags false.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.my_trades

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo

data class MyTradesScreenData(
    val cargos: List<Cargo> = emptyList(),
    val cargosDisplaySettings: CargosDisplaySettings = CargosDisplaySettings(),
    val isNextPageLoadingError: Boolean = false,
    val isAllCargosLoaded: Boolean = false,
)
