/*
 * Gives the tab pager one page per TransportationsType, in enum declaration order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.screen

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.transportations.list.TransportationsFragment

class TransportationsTabsAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return TransportationsType.values().size
    }

    override fun createFragment(position: Int): Fragment {
        // Position i opens the list fragment for the i-th enum value, so page order follows the
        // enum.
        return TransportationsFragment.newInstance(TransportationsType.values()[position])
    }
}
