/*
 * Hands back the exact fragment it was built with on every call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import androidx.fragment.app.Fragment

class FragmentSelfProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
