/*
 * Holds the cargo search screen's state as one immutable value; every field has a default, so
 * CargosScreenData() is the empty starting state and updates are made with copy.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.data.api.response.CargosSearchStatisticResponse

data class CargosScreenData(
    val cargos: List<Cargo> = emptyList(),
    val cargosFilters: CargosFilters = CargosFilters(),
    val cargosDisplaySettings: CargosDisplaySettings = CargosDisplaySettings(),
    val isNextPageLoadingError: Boolean = false,
    val isAllCargosLoaded: Boolean = false,
    val statisticResponse: CargosSearchStatisticResponse? = null
)
