/*
 * Runs the fragment's four observers concurrently while its view lifecycle is at least STARTED,
 * cancelling them below that and relaunching on each restart.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.launch

/**
 * Suspends until the view lifecycle is destroyed.
 */
internal suspend fun CargoRequestFragment.observeStateInLifecycle() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            observeScreenState()
        }
        launch {
            observeEvents()
        }
        launch {
            observeAnalyticsEvents()
        }
        launch {
            observeNewEventInAuction()
        }
    }
}
