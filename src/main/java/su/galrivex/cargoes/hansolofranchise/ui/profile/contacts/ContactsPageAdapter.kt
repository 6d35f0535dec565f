/*
 * Gives the pager one page per ContactTab constant, in declaration order, and makes each page a
 * ContactsFragment created for its tab.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.contacts

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ContactsPageAdapter(fragmentManager: FragmentManager, lifeCycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifeCycle) {
    override fun getItemCount(): Int {
        // The page count follows the enum, so adding a constant also requires a new branch in
        // createFragment.
        return ContactTab.values().size
    }

    override fun createFragment(position: Int): Fragment {
        // Position indexes values() the same way the tabs fragment does, which keeps each page
        // matched to its tab label.
        return when (ContactTab.values()[position]) {
            ContactTab.MAIN_CONTACT -> ContactsFragment.newInstance(ContactTab.MAIN_CONTACT)
            ContactTab.REGIONAL_CONTACT -> ContactsFragment.newInstance(ContactTab.REGIONAL_CONTACT)
        }
    }
}
