/*
 * Starts the fragment's three filter observers side by side in the given scope.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchFiltersObservers(fragment: FiltersFragment) {

    // Each observer gets its own coroutine, so one suspended collector cannot hold up the others.
    launch { fragment.observeScreenStateBlock() }
    launch { fragment.observeCountStateBlock() }
    launch { fragment.observeEventsBlock() }
}
