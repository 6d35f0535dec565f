/*
 * Holds what the filters screen shows: the applied filters, whether reset is allowed (false by
 * default) and the user's active features (empty by default).
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters

import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserFeature
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TransportationsFilters

data class TransportationsSearchFiltersScreenData(
    val appliedFilters: TransportationsFilters,
    val isCanReset: Boolean = false,
    val activeUserFeatures: List<UserFeature> = emptyList(),
)
