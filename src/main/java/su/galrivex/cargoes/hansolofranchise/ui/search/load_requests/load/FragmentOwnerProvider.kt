/*
 * Wraps a fragment as a function that always returns that same fragment instance.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
