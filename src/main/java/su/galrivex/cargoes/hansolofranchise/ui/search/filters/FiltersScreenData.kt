/*
 * Holds the filter screen's state: the current filters, two flags that default to false, and user
 * features that default to an empty list.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserFeature

data class FiltersScreenData(
    val cargosFilters: CargosFilters,
    val isCanReset: Boolean = false,
    val isSubscriptionCreating: Boolean = false,
    val userFeatures: List<UserFeature> = emptyList()
)
