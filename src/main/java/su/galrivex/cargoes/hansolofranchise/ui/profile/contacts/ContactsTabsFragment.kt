/*
 * Hosts the contact pages: it shows the action bar, gives the pager an adapter, links the tab
 * strip to the pager and then sets up navigation tracking on the pager. Each tab is labelled with
 * the title resource of the ContactTab at its position. Because the position-to-tab mapping is the
 * same enum indexing the adapter uses, labels and pages stay in the same order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.contacts

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.databinding.TabsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserNavigationTracker

class ContactsTabsFragment : BaseNavigationFragment(R.layout.tabs_fragment) {
    private val binding: TabsFragmentBinding by viewBinding(TabsFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showActionBar()
        setupViewPager()
        setupNavigationTracker()
    }

    private fun setupViewPager() {
        // The child fragment manager keeps the page fragments nested under this fragment.
        binding.pagerView.adapter = ContactsPageAdapter(childFragmentManager, lifecycle)
        // The pager must already have its adapter when attach runs, because the mediator reads the
        // adapter to build the tabs.
        TabLayoutMediator(binding.tabsView, binding.pagerView) { tab, position ->
            tab.setText(convertContactTabPositionToContactTab(position).titleRes)
        }.attach()
    }

    private fun setupNavigationTracker() {
        UserNavigationTracker.setup(binding.pagerView)
    }

    private fun convertContactTabPositionToContactTab(position: Int): ContactTab {
        return ContactTab.values()[position]
    }
}
