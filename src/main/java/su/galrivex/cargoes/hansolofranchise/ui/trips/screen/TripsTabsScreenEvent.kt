/*
 * One-shot commands for the trips tab screen: slide to a given tab, or report initial trips
 * loaded.
 */
package su.galrivex.cargoes.hansolofranchise.ui.trips.screen

import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType

sealed class TripsTabsScreenEvent {

    data class SlideToTab(val tripsType: TripsType) : TripsTabsScreenEvent()
    object InitialTripsLoaded : TripsTabsScreenEvent()

}
