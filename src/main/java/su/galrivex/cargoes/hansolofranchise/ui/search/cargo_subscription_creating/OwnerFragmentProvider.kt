/*
 * Returns the fragment it was built with, unchanged, as a zero-argument function.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import androidx.fragment.app.Fragment

public class OwnerFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    public override fun invoke(): Fragment = fragment
}
