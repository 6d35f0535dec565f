/*
 * Runs the fragment's four observers in parallel coroutines, but only while the fragment's view
 * lifecycle is at least STARTED.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.launch

internal class ObserveStateStarted(
    private val fragment: Fragment,
    private val cargoFragment: CargoFragment,
) {
    suspend fun run() {
        // When the view drops below STARTED, all four coroutines are cancelled, and they are
        // relaunched on the next start. The call returns only once the view lifecycle is
        // destroyed, and viewLifecycleOwner must be read while a view exists.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { with(cargoFragment) { observeEvents() } }
            launch { with(cargoFragment) { observeScreenState() } }
            launch { with(cargoFragment) { observeAnalyticsEvents() } }
            launch { with(cargoFragment) { observeNewEventInAuction() } }
        }
    }
}
