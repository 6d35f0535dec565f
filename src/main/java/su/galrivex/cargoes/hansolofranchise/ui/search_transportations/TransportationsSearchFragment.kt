/*
 * Builds a tabbed transportation search screen once the view exists. It turns on an options menu
 * that starts hidden, fills a ViewPager with tab pages for the transportation type from the
 * navigation arguments, and labels each tab from the matching TransportationsSearchTabs entry. It
 * then passes the pager to the navigation tracker and shows the filters menu only while the view
 * model reports that a reset is possible.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.TransportationsSearchFragmentBinding
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserNavigationTracker

class TransportationsSearchFragment :
    BaseNavigationFragment(R.layout.transportations_search_fragment) {

    private val args: TransportationsSearchFragmentArgs by navArgs()

    private val binding by viewBinding(TransportationsSearchFragmentBinding::bind)
    private val sharedViewModel: TransportationsSearchSharedViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupTabs()
        setupNavigationTracker()
        observeEvents()
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts after each
            // stop, so menu visibility follows the latest emission.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.canResetEventFlow.collect { canReset ->
                    setMenuVisibility(canReset)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.filters_menu, menu)
    }

    private fun setupToolbar() {
        setHasOptionsMenu(true)
        // The filters menu stays hidden until canResetEventFlow emits true.
        super.setMenuVisibility(false)
        showActionBar()
    }

    private fun setupTabs() {
        binding.viewPager.adapter = TransportationsSearchTabsAdapter(
            this,
            args.transportationsType
        )
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
        ) { tab, position ->
            tab.text = ResourcesUtils.getString(TransportationsSearchTabs.values()[position].titleRes)
        }.attach()
    }

    private fun setupNavigationTracker() {
        // Runs after setupTabs, so the pager already has its adapter here.
        UserNavigationTracker.setup(binding.viewPager)
    }

}
