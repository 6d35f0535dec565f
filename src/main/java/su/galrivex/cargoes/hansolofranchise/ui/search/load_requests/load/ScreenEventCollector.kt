/*
 * Sends each screen event to a navigation call on the fragment.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import kotlinx.coroutines.flow.FlowCollector
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SiteType

internal class ScreenEventCollector(
    private val fragment: LoadRequestFragment,
) : FlowCollector<LoadRequestScreenEvent> {
    override suspend fun emit(value: LoadRequestScreenEvent) {
        // Loading and unloading events share one navigation method and differ only in the SiteType
        // passed along with the event's sites.
        when (value) {
            is LoadRequestScreenEvent.NavigateToLoadingSitesSelectionEvent -> {
                fragment.navigateToSitesSelection(value.sites, SiteType.LOADING)
            }

            is LoadRequestScreenEvent.NavigateToUnloadingSitesSelectionEvent -> {
                fragment.navigateToSitesSelection(value.sites, SiteType.UNLOADING)
            }

            is LoadRequestScreenEvent.PopBackStack -> {
                // The event's ids determine what is popped from the back stack.
                fragment.popBackStack(value.ids)
            }
        }
    }
}
