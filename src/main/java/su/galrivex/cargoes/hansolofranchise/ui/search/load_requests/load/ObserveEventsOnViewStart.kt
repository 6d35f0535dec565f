/*
 * Starts event collection for the fragment in a child coroutine, so the caller returns at once and
 * cancelling the scope stops collection.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.observeEventsOnViewStart(loadRequestFragment: LoadRequestFragment) {
    launch { loadRequestFragment.collectEvents() }
}
