/*
 * Returns the same fragment instance on every call, as an owner.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import androidx.fragment.app.Fragment

internal class CargoRequestFragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
