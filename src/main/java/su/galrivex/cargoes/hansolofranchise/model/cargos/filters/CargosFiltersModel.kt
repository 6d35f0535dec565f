/*
 * Exposes the current cargo filters as an observable StateFlow, which setCargosFilters replaces;
 * the model is also resettable.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargos.filters

import kotlinx.coroutines.flow.StateFlow
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.model.ResettableModel

interface CargosFiltersModel : ResettableModel {
    val cargosFiltersFlow: StateFlow<CargosFilters>
    fun setCargosFilters(filters: CargosFilters)
}
