/*
 * Wraps a fragment as a function that always returns that same instance.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
