/*
 * Runs observeState and observeEvents side by side while the fragment's view is at least started.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

fun RequestDetailsTabsFragment.observeStateAndEvents() = viewLifecycleOwner.lifecycleScope.launch {
    // Both child jobs are cancelled on stop and launched again on each start.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { observeState() }
        launch { observeEvents() }
    }
}
