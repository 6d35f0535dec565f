/*
 * Holds loaded trips with their server total and derives whether paging is finished or the list is
 * empty.
 */
package su.galrivex.cargoes.hansolofranchise.ui.trips.list

import su.galrivex.cargoes.hansolofranchise.core.entities.Trip

data class TripsScreenData(
    val trips: List<Trip> = emptyList(),
    val tripsTotalCount: Int = 0,
    val isTripsNextPageLoadingFailed: Boolean = false,
) {

    /**
     * With the defaults, 0 <= 0 makes this true.
     */
    val isAllTripsLoaded: Boolean
        get() = tripsTotalCount <= trips.size

    val isTripsEmpty: Boolean
        get() = trips.isEmpty()
}
