/*
 * Runs a tabbed cargo search screen: a ViewPager2 whose pages come from the view model's available
 * tabs, mirrored by a TabLayout, with a toolbar menu shown only on the ALL_CARGOS tab.
 * onViewCreated builds the pager before starting the state, event and shared-flow collectors, so
 * tabs is filled before they index into it. Screen state switches between the loader and the
 * content and refreshes the filters badge and the subscriptions tab badge. Screen events and
 * fragment results are passed on to the shared view model, and tabs sent back through its flow
 * move the pager. While resumed, the fragment listens to navigation so it can report leaving the
 * search after filters were applied.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.load_me.LoadMeAnalytics
import su.galrivex.cargoes.hansolofranchise.analytics.screens.search_cargoes.SearchCargoesAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.entities.loads.LoadRequestCreatedData
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.FragmentSearchBinding
import su.galrivex.cargoes.hansolofranchise.databinding.IconWithBadgeViewBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.BottomNavigationSettings
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SearchTab
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SearchTab.ALL_CARGOS
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SearchTab.CARGO_SUBSCRIPTIONS
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SearchTab.FAVORITES
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SearchTab.LOAD_REQUESTS
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SearchTab.MY_TRADES
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.SearchTabsAdapter
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityViewModel
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityViewModelFactory
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import su.galrivex.cargoes.hansolofranchise.utils.shared_preferences.GeneralSharedPreference
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserNavigationTracker

class SearchFragment : BaseNavigationFragment(R.layout.fragment_search),
    OnDestinationChangedListener {

    /**
     * Filled once by setupViewPager; while null, position lookups fall back to ALL_CARGOS and
     * index lookups give -1.
     */
    private var tabs: Array<SearchTab>? = null
    /**
     * Tab of the page last selected in the pager; null until the first onPageSelected, and read by
     * the fab click, filters navigation and analytics.
     */
    private var searchTab: SearchTab? = null
    private var filtersIconViewBinding: IconWithBadgeViewBinding? = null
    /**
     * Copied from each Success state; drives the filters badge and the search-leave report in
     * onDestinationChanged.
     */
    private var isCargosFiltersApplied: Boolean = false
    /**
     * Starts false, so search-by-number stays hidden until a UserFeaturesUpdated event enables it.
     */
    private var isSearchByNumberAvailable = false
    private val binding by viewBinding(FragmentSearchBinding::bind)
    private val args: SearchFragmentArgs by navArgs()
    /**
     * The factory reads the subscriptionId and toTrades nav args, so the arguments must be present
     * when the view model is first touched in setupViewPager.
     */
    private val viewModel by viewModels<SearchViewModel>{
        SearchViewModelFactory(args.subscriptionId, args.toTrades)
    }
    private val sharedViewModel by viewModels<SearchSharedViewModel>()
    /**
     * Activity-scoped, so this rate-app state is shared with other fragments of the same activity
     * rather than dropped with this fragment.
     */
    private val rateAppAvailabilityViewModel by activityViewModels<RateAppAvailabilityViewModel> {
        RateAppAvailabilityViewModelFactory()
    }

    /**
     * setupViewPager must run before observeEvents, because the collectors call slideToTab and the
     * badge setup, which look up positions in tabs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViewPager()
        setupNavigationTracker()
        setupListeners()
        setupFragmentResultListeners()
        observeEvents()
        showCaseDialogIfNeed()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onCargosSearchNotificationsViewed()
        // The listener is added here and removed in onPause, so destination changes are seen only
        // while this fragment is resumed.
        navController.addOnDestinationChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Any exception thrown by the removal is discarded, so onPause always completes.
        runCatching { navController.removeOnDestinationChangedListener(this) }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Reports leaving only when filters are applied and the new destination is a carrier
        // top-level destination other than search; a destination outside that set is ignored.
        if (isCargosFiltersApplied) {
            if (
                destination.id != R.id.searchFragment &&
                BottomNavigationSettings.CARRIER.topLevelDestinationIds.contains(destination.id)
                ) {
                rateAppAvailabilityViewModel.onSearchLeave()
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbarView.setTitle(ResourcesUtils.getString(R.string.title_cargos_search))
        // Returning true consumes the search_by_number click; other items return false, and the
        // filters item is handled by the click listener on its action view.
        binding.toolbarView.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.search_by_number -> {
                    navigateToSearchByNumber()
                    true
                }

                else -> false
            }
        }
        hideActionBar()
    }

    /**
     * Runs on every switch to ALL_CARGOS; clearing first keeps repeated inflation from duplicating
     * the items.
     */
    private fun initMenu() {
        binding.toolbarView.menu.clear()
        binding.toolbarView.inflateMenu(R.menu.search_menu)
        // Reads the flag at inflate time. A later UserFeaturesUpdated event also updates the
        // item directly.
        binding.toolbarView.menu.findItem(R.id.search_by_number)?.isVisible = isSearchByNumberAvailable
        // Inflation creates a new filters action view, so its icon, click and badge are bound
        // again here.
        initFilterMenuButton(binding.toolbarView.menu)
    }

    private fun clearMenu() {
        binding.toolbarView.menu.clear()
    }

    /**
     * collect suspends until the collecting coroutine is cancelled when the view drops below
     * STARTED.
     */
    private suspend fun observeState() {
        viewModel.searchScreenStateFlow.collect { searchScreenState ->
            setupInitialState()
            when (searchScreenState) {
                SearchScreenState.Initial -> Unit
                SearchScreenState.Loading -> {
                    handleLoadingState()
                }

                is SearchScreenState.Success -> {
                    handleSuccessState(searchScreenState)
                }
            }
        }
    }

    private fun setupInitialState() {
        binding.loadingView.isVisible = false
    }

    private fun handleLoadingState() {
        binding.loadingView.isVisible = true
        binding.viewPager.isVisible = false
        binding.tabLayout.isVisible = false
    }

    /**
     * If the menu is cleared because another tab is selected, the filters item is absent, so only
     * the flag is stored and initMenu applies it later.
     */
    private fun handleSuccessState(
        state: SearchScreenState.Success
    ) {
        binding.viewPager.isVisible = true
        binding.tabLayout.isVisible = true
        state.data.apply {
            this@SearchFragment.isCargosFiltersApplied = isCargosFiltersApplied
            initFilterMenuButton(binding.toolbarView.menu)
            setupCargoSubscriptionsTabBadge(hasNewCargoSubscriptionNotifications)
        }
    }

    private fun navigateToSearchByNumber() {
        navigate(
            SearchFragmentDirections.actionSearchToCargosByNumber()
        )
    }

    /**
     * Does nothing when the menu has no filters item or it has no action view; otherwise it keeps
     * the new binding in filtersIconViewBinding.
     */
    private fun initFilterMenuButton(menu: Menu) {
        menu.findItem(R.id.filters)?.actionView?.let {
            val binding = IconWithBadgeViewBinding.bind(it)
            filtersIconViewBinding = binding
            filtersIconViewBinding?.apply {
                iconView?.setImageResource(R.drawable.ic_filters)
                this.root?.setOnClickListener {
                    navigateToFilters()
                }
                // The badge marks that filters are applied.
                badgeView?.isVisible = isCargosFiltersApplied
            }
        }
    }

    /**
     * The same tabs array feeds the adapter and the mediator's titles, so the tab at position n is
     * labelled for the page at position n.
     */
    private fun setupViewPager() {
        tabs = viewModel.getAvailableTabs()
        val adapter = SearchTabsAdapter(this, tabs!!)
        binding.viewPager.adapter = adapter
        setupTabLayoutMode(tabs?.size)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(convertSearchTabPositionToSearchTab(position).titleRes)
        }.attach()
    }

    private fun setupTabLayoutMode(size: Int?) {
        // Up to three tabs fit the screen width, more need scrolling
        val isTabsFit: Boolean = (size ?: 0) <= 3
        // For example, 3 tabs give MODE_FIXED, 5 give MODE_SCROLLABLE, and a null size counts as 0
        // and gives MODE_FIXED.
        binding.tabLayout.tabMode =
            if (isTabsFit) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
    }

    private fun setupNavigationTracker() {
        UserNavigationTracker.setup(binding.viewPager)
    }

    private fun setupListeners() {
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // On each selection: record the tab, show the menu only on ALL_CARGOS, show the
                // fab only on LOAD_REQUESTS, tell the view model, then send the tab's analytics
                // event.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    searchTab = convertSearchTabPositionToSearchTab(position)
                    if (searchTab == ALL_CARGOS) {
                        initMenu()
                    } else {
                        clearMenu()
                    }
                    binding.fab.isVisible = searchTab == LOAD_REQUESTS
                    searchTab?.let(viewModel::onSearchTabChanged)
                    sendEventAnalyticsByCurrentTab()
                }
            }
        )
        binding.fab.setOnClickListener {
            // Clicks act only on LOAD_REQUESTS, the only tab that shows the fab.
            if (searchTab == LOAD_REQUESTS) {
                LoadMeAnalytics.sendAddEvent()
                navigateToLoadRequest()
            }
        }
    }

    /**
     * When tabs is null, every position maps to ALL_CARGOS.
     */
    private fun convertSearchTabPositionToSearchTab(position: Int) =
        tabs?.get(position) ?: ALL_CARGOS

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle starts the three collectors in parallel each time the view reaches
            // STARTED and cancels them when it stops, so views are updated only while started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeSearchScreenEvents() }
                launch { observeSharedViewModel() }
            }
        }
    }

    private suspend fun observeSearchScreenEvents() {
        // Tab switches and received subscriptions are handed to the shared view model; the
        // features event updates this screen's menu.
        viewModel.searchScreenEventFlow.collect { searchScreenEvent ->
            when (searchScreenEvent) {
                is SearchScreenEvent.SearchTabSwitchedEvent ->
                    with(sharedViewModel) {
                        sendSearchTab(searchScreenEvent.searchTab)
                    }

                is SearchScreenEvent.SubscriptionReceivedEvent ->
                    with(sharedViewModel) {
                        sendCargoSubscription(searchScreenEvent.cargoSubscriptionDetails)
                    }

                is SearchScreenEvent.UserFeaturesUpdated -> {
                    // Stored for initMenu and applied to the current menu if the item is present.
                    isSearchByNumberAvailable = searchScreenEvent.isSearchCargoesByNumberAvailable
                    binding.toolbarView.menu.findItem(R.id.search_by_number)?.isVisible = isSearchByNumberAvailable
                }
            }
        }
    }

    private suspend fun observeSharedViewModel() {
        // Every tab emitted by the shared flow is passed to slideToTab.
        sharedViewModel.searchTabFlow.collect { searchTab ->
            slideToTab(searchTab)
        }
    }

    private fun setupFragmentResultListeners() {
        // Any filters result jumps to ALL_CARGOS; the bundle is not read.
        setFragmentResultListener("CARGOS_FILTERS_APPLYING") { _, _ ->
            slideToTab(ALL_CARGOS)
        }
        setFragmentResultListener("CARGOS_SUBSCRIPTION_SAVED") { _, bundle ->
            val isSubscriptionSaved =
                bundle.getBoolean("CARGOS_SUBSCRIPTION_SAVED", false)
            sharedViewModel.sendNeedReloadCargoSubscriptions(isSubscriptionSaved)
        }
        setFragmentResultListener("BOTTOM_SHEET_RESULT") { _, bundle ->
            if (bundle.containsKey("CARGOS_SORTING")) {
                // A missing or unreadable sorting value ends the listener without notifying the
                // shared view model.
                val result = BundleCompat.getParcelable(
                    bundle,
                    "CARGOS_SORTING",
                    CargosDisplaySettings::class.java
                ) ?: return@setFragmentResultListener

                sharedViewModel.onCargosSortingChanged(result)
            }
        }

        setFragmentResultListener("LOAD_REQUESTS_CREATED") { _, bundle ->
            if (bundle.containsKey("LOAD_REQUESTS_CREATED_DATA")) {
                // As with sorting, a missing or unreadable value is ignored.
                val result = BundleCompat.getParcelable(
                    bundle,
                    "LOAD_REQUESTS_CREATED_DATA",
                    LoadRequestCreatedData::class.java
                ) ?: return@setFragmentResultListener

                sharedViewModel.onLoadRequestCreated(result)
            }
        }
    }

    private fun slideToTab(searchTab: SearchTab) {
        // Example: tabs [ALL_CARGOS, MY_TRADES, FAVORITES] and FAVORITES give index 2; a tab not
        // in the array, or null tabs, gives -1 and nothing happens.
        val index = tabs?.indexOf(searchTab) ?: -1
        if (index == -1) return
        if (binding.viewPager.currentItem == index) return
        binding.viewPager.apply {
            // While the pager is not laid out or has a layout pending, the move waits for the next
            // layout change; the listener removes itself first, so it runs once.
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        binding.viewPager.setCurrentItem(index, true)
                    }
                })
            } else {
                binding.viewPager.setCurrentItem(index, true)
            }
        }
    }

    private fun setupCargoSubscriptionsTabBadge(badgeVisibility: Boolean) {
        // The tab is looked up by its index in tabs.
        binding.tabLayout.getTabAt(tabs?.indexOf(SearchTab.CARGO_SUBSCRIPTIONS) ?: -1)?.orCreateBadge?.apply {
            // Offsets are converted from dp: 8 dp horizontally, negated, and 2 dp vertically.
            horizontalOffset = -ResourcesUtils.getPxByDp(TAB_BADGE_HORIZONTAL_OFFSET_IN_DP)
            verticalOffset = ResourcesUtils.getPxByDp(TAB_BADGE_VERTICAL_OFFSET_IN_DP)
            backgroundColor = ResourcesUtils.getColor(R.color.colorRed)
            // The badge is kept on the tab and only its visibility follows each Success state.
            setVisible(badgeVisibility)
        }
    }

    private fun navigateToFilters() {
        SearchCargoesAnalytics.sendFiltersEvent()
        navigate(
            action = SearchFragmentDirections.actionSearchFragmentToFiltersFragment(
                isSubscription = searchTab == CARGO_SUBSCRIPTIONS
            )
        )
    }

    private fun navigateToLoadRequest() {
        navigate(
            action = MainNavigationDirections.actionToLoadRequestFragment()
        )
    }

    private fun sendEventAnalyticsByCurrentTab() {
        // Each tab has its own event; null, before any page is selected, sends nothing.
        when (searchTab) {
            ALL_CARGOS -> SearchCargoesAnalytics.sendCargoTabEvent()
            MY_TRADES -> SearchCargoesAnalytics.sendMyTradesTabEvent()
            FAVORITES -> SearchCargoesAnalytics.sendFavoriteTabEvent()
            CARGO_SUBSCRIPTIONS -> SearchCargoesAnalytics.sendCargoSubscriptionTabEvent()
            LOAD_REQUESTS -> SearchCargoesAnalytics.sendLoadMeTabEvent()
            null -> Unit
        }
    }

    private fun showCaseDialogIfNeed() {
        // The show case opens only when favorites are allowed and the preference says it has not
        // been watched.
        if (viewModel.isAllowFavorites.not()) return
        if (GeneralSharedPreference.isShowCaseWatched) return
        navigate(action = MainNavigationDirections.actionToShowCase())
    }

    /**
     * Badge offsets in dp, converted to pixels in setupCargoSubscriptionsTabBadge.
     */
    private companion object {
        const val TAB_BADGE_HORIZONTAL_OFFSET_IN_DP = 8
        const val TAB_BADGE_VERTICAL_OFFSET_IN_DP = 2
    }
}
