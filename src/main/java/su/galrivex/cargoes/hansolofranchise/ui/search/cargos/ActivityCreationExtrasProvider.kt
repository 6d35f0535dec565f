/*
 * Supplies ViewModel creation extras for a fragment, taking the caller's producer first and the
 * host activity's default extras otherwise.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment is not attached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
