/*
 * Returns the same wrapped fragment on every call, as a no-argument function.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
