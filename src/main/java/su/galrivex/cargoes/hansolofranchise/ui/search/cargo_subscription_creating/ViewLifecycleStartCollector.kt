package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/** Observes the fragment's state and events while its view lifecycle is at least started. */
public class ViewLifecycleStartCollector(
    private val owner: Fragment,
    private val fragment: CargoSubscriptionCreatingFragment,
) {
    /**
     * Suspends until the view lifecycle is destroyed; both collectors are cancelled on stop and
     * relaunched on every start.
     */
    public suspend fun collect(): Unit = owner.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Separate coroutines, so neither collector waits for the other to finish.
        launch { fragment.observeState() }
        launch { fragment.observeEvents() }
    }
}
