/*
 * Supplies the host activity's default ViewModel factory to a fragment.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory

class ActivityFactoryProvider(private val fragment: Fragment) : () -> Factory {

    override fun invoke(): Factory {
        // requireActivity throws if the fragment is detached, so call only while attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
