/*
 * Returns, on every call, the fragment it was constructed with.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.fragment.app.Fragment

private class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
