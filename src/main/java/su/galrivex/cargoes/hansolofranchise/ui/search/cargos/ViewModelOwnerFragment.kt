/*
 * Always returns the fragment it was built with, to serve as ViewModel owner.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import androidx.fragment.app.Fragment

class ViewModelOwnerFragment(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
