/*
 * Ties the collection of screen events to the given fragment's view lifecycle.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collects screen events only when the view is started.
 */
internal suspend fun LoadRequestFragment.observeEventsRepeatOnViewLifecycleStart(
    screenEventsOwner: Fragment,
) {
    // Collection is cancelled whenever the view drops below STARTED and restarts each time it
    // returns there.
    screenEventsOwner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectScreenEvents()
    }
}
