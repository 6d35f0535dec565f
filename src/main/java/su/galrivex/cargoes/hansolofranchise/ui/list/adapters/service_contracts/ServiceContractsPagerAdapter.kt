/*
 * Builds one ServiceContractsFragment page per ContractTabs entry for a ViewPager2. The page at
 * position n is the tab at ContractTabs.values()[n], so page order follows the enum's declaration
 * order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.adapters.service_contracts

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import su.galrivex.cargoes.hansolofranchise.ui.data.constants.ContractTabs
import su.galrivex.cargoes.hansolofranchise.ui.profile.service_contracts.ServiceContractsFragment

class ServiceContractsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = ContractTabs.values().size

    override fun createFragment(position: Int): Fragment {
        // The when has no else, so adding a ContractTabs constant breaks compilation until it gets
        // a branch here. A position at or past the entry count throws
        // ArrayIndexOutOfBoundsException.
        return when (ContractTabs.values()[position]) {
            ContractTabs.ACTIVE -> ServiceContractsFragment.newInstance(ContractTabs.ACTIVE)
            ContractTabs.TERMINATED -> ServiceContractsFragment.newInstance(ContractTabs.TERMINATED)
        }
    }

}
