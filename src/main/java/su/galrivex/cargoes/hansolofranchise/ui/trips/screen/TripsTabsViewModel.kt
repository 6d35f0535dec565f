/*
 * Turns trips-tab lifecycle points into one-shot screen events delivered through a buffered
 * channel exposed as a flow. Construction queues a slide to the initial tab, and onTripsLoaded
 * queues the loaded event only when the loaded type matches that initial tab.
 */
package su.galrivex.cargoes.hansolofranchise.ui.trips.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType

class TripsTabsViewModel(
    private val initialTripsType: TripsType
) : ViewModel() {


    /**
     * UNLIMITED capacity means send never suspends, so events wait here until a collector reads
     * them; receiveAsFlow gives each event to a single collector.
     */
    private val screenEventChannel = Channel<TripsTabsScreenEvent>(Channel.UNLIMITED)
    val screenEventFlow: Flow<TripsTabsScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    init {
        slideToTripsWithInitialType()
    }

    fun onTripsLoaded(tripsType: TripsType) {
        // Loads of other tab types are ignored, so only the starting tab's load produces an event.
        if (initialTripsType != tripsType) {
            return
        }
        sendScreenEvent(TripsTabsScreenEvent.InitialTripsLoaded)
    }

    private fun slideToTripsWithInitialType() {
        sendScreenEvent(TripsTabsScreenEvent.SlideToTab(initialTripsType))
    }

    private fun sendScreenEvent(event: TripsTabsScreenEvent) {
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }
}
