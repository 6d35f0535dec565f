/*
 * Hosts the service contract tabs: a view pager filled by the contracts pager adapter, with a tab
 * strip whose titles come from the ContractTabs entry at each position. On view creation it shows
 * the action bar, wires the tabs, then hands the pager to the navigation tracker.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.service_contracts

import android.os.Bundle
import android.view.View

import com.google.android.material.tabs.TabLayoutMediator

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.databinding.TabsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.ContractTabs
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.service_contracts.ServiceContractsPagerAdapter
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserNavigationTracker

class ServiceContractsTabsFragment: BaseNavigationFragment(R.layout.tabs_fragment) {
    private val binding by viewBinding(TabsFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showActionBar()
        setupTabs()
        setupNavigationTracker()
    }

    private fun setupTabs() = with(binding) {
        pagerView.adapter = ServiceContractsPagerAdapter(this@ServiceContractsTabsFragment)
        TabLayoutMediator(tabsView, pagerView) { tab, position ->
            tab.setText(convertContractTabPositionToContractStatus(position).titleRes)
        }.attach()
    }

    private fun setupNavigationTracker() {
        UserNavigationTracker.setup(binding.pagerView)
    }

    /**
     * Maps a pager position to the ContractTabs entry in declaration order, so position 0 is the
     * first declared entry; a position past the last entry throws an index exception.
     */
    private fun convertContractTabPositionToContractStatus(position: Int) =
        ContractTabs.values()[position]
}
