/*
 * Supplies the fragment's arguments bundle on demand, reading it at call time.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * A provider that returns [Fragment]'s arguments.
 */
class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    /**
     * If no arguments were set, this throws IllegalStateException naming the fragment rather than
     * returning null.
     */
    override fun invoke() = checkNotNull(fragment.arguments) {

        "Fragment ${fragment} has null arguments"
    }
}
