/*
 * Collects CargosFragment's screen state, events, cargo subscription id and cargo subscription in
 * four parallel coroutines while the fragment's view is started.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal class RepeatOnStartObserver(
    private val fragment: Fragment,
    private val cargosFragment: CargosFragment,
) {
    /**
     * Call only while the fragment has a view, because reading viewLifecycleOwner without one
     * throws; stopping cancels all four collectors and restarting relaunches them.
     */
    suspend fun observe() = fragment.viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.STARTED,
    ) {
        launch { cargosFragment.observeScreenState() }
        launch { cargosFragment.observeEvents() }
        launch { cargosFragment.observeCargoSubscriptionId() }
        launch { cargosFragment.observeCargoSubscription() }
    }
}
