package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Restarts the filters observers each time the view lifecycle reaches STARTED.
internal suspend fun Fragment.repeatFiltersObservers(fragment: FiltersFragment) = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

    // Cancelled whenever the view drops below STARTED, so observers never collect while it is
    // stopped.
    launchFiltersObservers(fragment)
}
