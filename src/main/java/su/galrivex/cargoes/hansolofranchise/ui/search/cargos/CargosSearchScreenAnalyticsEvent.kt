/*
 * Describes the analytics events a cargo search can emit: each event records the filters and
 * display settings the search ran with, then either the total cargo count on success or the
 * execution error on failure.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_search.CargoSearchExecutionError

sealed class CargosSearchScreenAnalyticsEvent {
    data class SearchSuccess(
        val filters: CargosFilters,
        val cargosDisplaySettings: CargosDisplaySettings,
        val cargosTotalCount: Int
    ) : CargosSearchScreenAnalyticsEvent()

    /**
     * Carries the error instead of a count, so a failed search reports no total.
     */
    data class SearchError(
        val filters: CargosFilters,
        val cargosDisplaySettings: CargosDisplaySettings,
        val error: CargoSearchExecutionError
    ) : CargosSearchScreenAnalyticsEvent()
}
