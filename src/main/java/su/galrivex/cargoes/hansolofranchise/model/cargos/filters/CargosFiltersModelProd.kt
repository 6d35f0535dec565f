package su.galrivex.cargoes.hansolofranchise.model.cargos.filters

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters

/**
 * Starts with, and resets to, the default CargosFilters().
 */
class CargosFiltersModelProd : CargosFiltersModel {

    private val mutableCargosFiltersFlow = MutableStateFlow(CargosFilters())

    override val cargosFiltersFlow: StateFlow<CargosFilters> = mutableCargosFiltersFlow

    override fun setCargosFilters(filters: CargosFilters) {
        mutableCargosFiltersFlow.value = filters
    }

    override fun reset() {
        mutableCargosFiltersFlow.value = CargosFilters()
    }
}
