/*
 * Feeds a ViewPager2 one TripsFragment page per TripsType constant, in the order values() returns
 * them.
 */
package su.galrivex.cargoes.hansolofranchise.ui.trips.screen

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType
import su.galrivex.cargoes.hansolofranchise.ui.trips.list.TripsFragment

class TripsTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = TripsType.values().size

    /**
     * Position indexes values() directly, and getItemCount keeps it within range.
     */
    override fun createFragment(position: Int): Fragment =
        TripsFragment.newInstance(TripsType.values()[position])
}
