/*
 * Runs CargosFragment's shared view-model and secondary-state observers side by side, only while
 * the fragment's view is resumed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal class RepeatOnResumeObserver(
    private val fragment: Fragment,
    private val cargosFragment: CargosFragment,
) {
    /**
     * Both child coroutines are cancelled when the view leaves RESUMED and relaunched on each
     * resume; the call suspends until the view lifecycle is destroyed.
     */
    suspend fun observe() = fragment.viewLifecycleOwner.repeatOnLifecycle(
        Lifecycle.State.RESUMED,
    ) {
        launch { cargosFragment.observeSharedViewModel() }
        launch { cargosFragment.observeSecondaryState() }
    }
}
