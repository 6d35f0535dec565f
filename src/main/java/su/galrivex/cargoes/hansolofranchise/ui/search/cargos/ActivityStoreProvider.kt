/*
 * Returns the host activity's ViewModelStore, so ViewModels got through it are scoped to the
 * activity, not the fragment.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
