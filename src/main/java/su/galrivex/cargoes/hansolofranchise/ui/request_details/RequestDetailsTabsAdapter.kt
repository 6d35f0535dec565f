/*
 * Supplies the request-details pager with one fragment per tab. The tab list starts as every
 * RequestDetailsTabs entry in declaration order, and updateTabs replaces it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import su.galrivex.cargoes.hansolofranchise.ui.data.constants.RequestDetailsTabs

class RequestDetailsTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val mutableTabs: MutableList<RequestDetailsTabs> =
        RequestDetailsTabs.entries.toMutableList()

    fun updateTabs(tabs: List<RequestDetailsTabs>) {
        mutableTabs.clear()
        mutableTabs.addAll(tabs)
    }

    fun getTabs(): List<RequestDetailsTabs> {
        return mutableTabs.toList()
    }

    override fun getItemCount(): Int = mutableTabs.size

    /**
     * Item IDs are tab ordinals, so a tab keeps its ID when the list is reordered; containsItem
     * uses the same mapping to tell which saved fragments are still valid.
     */
    override fun getItemId(position: Int): Long = mutableTabs[position].ordinal.toLong()

    override fun containsItem(itemId: Long): Boolean =
        mutableTabs.any { it.ordinal.toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        // Because getOrNull returns null for an out-of-range position, that position falls to the
        // else branch and gets RequestDetailsFragment, as any tab other than documents or
        // insurance does.
        return when (mutableTabs.getOrNull(position)) {
            RequestDetailsTabs.DOCUMENTS -> RequestDocumentsFragment()
            RequestDetailsTabs.INSURANCE -> RequestInsuranceFragment()
            else -> RequestDetailsFragment()
        }
    }
}
