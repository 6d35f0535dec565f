/*
 * Supplies the ViewPager2 pages of the search screen. The number and order of pages come from the
 * tabs array, and each position gets a new fragment chosen by its SearchTab value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SearchTab
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions.CargoSubscriptionsFragment
import su.galrivex.cargoes.hansolofranchise.ui.search.cargos.CargosFragment
import su.galrivex.cargoes.hansolofranchise.ui.search.favorites.CargoesFavoritesFragment
import su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.LoadRequestsFragment
import su.galrivex.cargoes.hansolofranchise.ui.search.my_trades.MyTradesFragment

class SearchTabsAdapter(fragment: Fragment, private val tabs: Array<SearchTab>): FragmentStateAdapter(fragment) {

	override fun getItemCount(): Int = tabs.size

	/**
	 * FragmentStateAdapter calls this whenever a page needs a fragment, so a new instance is
	 * returned each time.
	 */
	override fun createFragment(position: Int): Fragment {
		// position stays below tabs.size because getItemCount reports that size.
		val tab = tabs[position]
		// As an expression over an enum with no else branch, this when must cover every SearchTab
		// constant to compile.
		return when(tab) {
			SearchTab.ALL_CARGOS -> CargosFragment()
			SearchTab.MY_TRADES -> MyTradesFragment()
			SearchTab.FAVORITES -> CargoesFavoritesFragment()
			SearchTab.CARGO_SUBSCRIPTIONS -> CargoSubscriptionsFragment()
			SearchTab.LOAD_REQUESTS -> LoadRequestsFragment()
		}
	}
}
