/*
 * Supplies the ViewPager2 pages for the tabs in TransportationsSearchTabs. The page count and the
 * page at each position both come from the enum's values(), so adding an enum entry adds a page.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.TransportationsSearchFiltersFragment
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_number.TransportationsSearchByNumberFragment

class TransportationsSearchTabsAdapter(
    fragment: Fragment,
    private val transportationsType: TransportationsType
) : FragmentStateAdapter(fragment) {
    /**
     * Reads the count from the enum so it always equals the number of tabs createFragment can map.
     */
    override fun getItemCount(): Int {
        return TransportationsSearchTabs.values().size
    }

    /**
     * The position indexes values(), so 0 gives the filters page and 1 the by-number page. Any
     * other position throws. Only the filters page receives the transportations type.
     */
    override fun createFragment(position: Int): Fragment {
        return when (TransportationsSearchTabs.values()[position]) {
            TransportationsSearchTabs.SEARCH_BY_FILTERS ->
                TransportationsSearchFiltersFragment.newInstance(transportationsType)

            TransportationsSearchTabs.SEARCH_BY_NUMBER ->
                TransportationsSearchByNumberFragment()
        }
    }
}
