/*
 * Hosts the "my transportations" screen as a ViewPager2 with a tab bar, where page and tab
 * positions map to TransportationsType.entries by index and ordinal. onViewCreated builds the
 * pager, tabs, menu and listeners, and then starts three collectors while the view is STARTED. The
 * screen state sets tab badges and can hide the search icon, the event flow switches pages, and
 * the shared view model's to-check values go back into the screen view model. Fragment results
 * show an "accepted" message or rebuild the pager and replay the last Initial state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.my_cargoes.MyCargoesAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.TransportationsTabsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.utils.setActionBarTitle
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserNavigationTracker
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toTabTitle

class TransportationsTabsFragment : BaseNavigationFragment(R.layout.transportations_tabs_fragment),
    MenuProvider {

    /**
     * The navigation arguments supply the transportationsType that the view model factory
     * receives.
     */
    private val args by navArgs<TransportationsTabsFragmentArgs>()
    /**
     * The view model is created lazily through the factory, so args must be readable on first
     * access.
     */
    private val viewModel by viewModels<TransportationsTabsViewModel> {
        TransportationsTabsViewModelFactory(args.transportationsType)
    }
    /**
     * This view model is scoped to this fragment by the default viewModels owner, and its flow is
     * forwarded in observeSharedViewModel.
     */
    private val sharedViewModel by viewModels<TransportationsSharedViewModel>()

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TransportationsTabsFragmentBinding
    /**
     * Holds the fragment's view, so it is nulled in onDestroyView, and later showMessage calls are
     * skipped through the safe call.
     */
    private var messages: MessagesShower? = null
    /**
     * Stored by onCreateMenu so that states arriving after the menu is built can hide the item
     * directly.
     */
    private var searchMenuItem: MenuItem? = null
    /**
     * Once set, it stays true for the fragment's life, because nothing in this class clears it.
     */
    private var isSearchIconHidden = false
    /**
     * Kept so that setupViewPager can detach the previous mediator before it attaches a new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * The newest Initial state, replayed after an UPDATE_REQUESTS rebuild because the recreated
     * tabs carry no badges.
     */
    private var lastInitialState: TransportationsTabsScreenState.Initial? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment container attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.transportations_tabs_fragment,
            container,
            false
        )
        // Ties layout bindings to the view lifecycle rather than the fragment's, so they stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu is added only while the view is RESUMED and is removed when it drops below that
        // state.
        activity?.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        setupActionBar()
        // Must run before observeStateAndEvents, because handleInitialState looks tabs up by index
        // and they exist only after the mediator attaches.
        setupViewPager()
        setupNavigationTracker()
        setupMessages()
        setupListeners()
        observeStateAndEvents()
    }

    override fun onDestroyView() {
        // Drops the message helper because it keeps a reference to the destroyed view.
        messages = null
        // The mediator holds the tab bar and pager of this view.
        tabLayoutMediator = null
        super.onDestroyView()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.transportations_tabs_menu, menu)
        // The search icon is shown when the menu is built unless HideSearchIcon, or an Initial
        // state that hides it, has already arrived.
        val searchItem = menu.findItem(R.id.search_button).apply { isVisible = !isSearchIconHidden }
        searchMenuItem = searchItem
    }

    /**
     * Returns true only for the search button, and false leaves other items to other menu
     * providers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.search_button -> {
                MyCargoesAnalytics.sendSearchFiltersEvent()
                navigateToTransportationsSearchScreen()
                return true
            }
        }
        return false
    }

    private fun setupActionBar() {
        val title = getString(R.string.title_my_transportations)
        setActionBarTitle(title)
        showActionBar()
    }

    private fun navigateToTransportationsSearchScreen() {
        // The page index selects the type by position, so page 2 opens the search screen for
        // TransportationsType.entries[2].
        val currentTabNumber = binding.viewPager.currentItem
        val transportationsType = TransportationsType.entries[currentTabNumber]
        val direction = TransportationsTabsFragmentDirections
            .actionTransportationsTabsToTransportationsSearch(transportationsType)
        navigate(direction)
    }

    private fun setupMessages() {
        messages = MessagesShower(viewLifecycleOwner, requireView(), layoutInflater)
    }

    private fun setupViewPager() {
        binding.apply {
            // Keeps up to two pages on each side of the current one alive.
            viewPager.offscreenPageLimit = 2
            viewPager.adapter = TransportationsTabsAdapter(this@TransportationsTabsFragment)
            // Null on the first call; on an UPDATE_REQUESTS rebuild, this unlinks the old mediator
            // from the tab bar and pager.
            tabLayoutMediator?.detach()
            // Each tab's title comes from the type at its position, and attach() fills the tab bar
            // from the adapter.
            tabLayoutMediator = TabLayoutMediator(
                tabLayout,
                viewPager
            ) { tab, position ->
                tab.text = TransportationsType.entries[position].toTabTitle()
            }.also { it.attach() }
            // Swiping is turned off, so pages change only through tab taps and setCurrentItem.
            viewPager.isUserInputEnabled = false
        }
    }

    private fun setupNavigationTracker() {
        UserNavigationTracker.setup(binding.viewPager)
    }

    /**
     * The three collectors run in parallel, start each time the view reaches STARTED and are
     * cancelled when it falls below.
     */
    private fun observeStateAndEvents() = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { observeState() }
            launch { observeEvents() }
            launch { observeSharedViewModel() }
        }
    }

    private suspend fun observeState() {
        // States other than Initial and HideSearchIcon are ignored here.
        viewModel.screenStateFlow.collect { state ->
            when (state) {
                is TransportationsTabsScreenState.Initial ->
                    handleInitialState(state)
                TransportationsTabsScreenState.HideSearchIcon ->
                    handleHideSearchIconState()
                else -> Unit
            }
        }
    }

    private suspend fun observeEvents() {
        // Only SlideToTab events act, and any other event is dropped.
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is TransportationsTabsScreenEvent.SlideToTab ->
                    handleSlideToTabEvent(event)
                else -> Unit
            }
        }
    }

    private fun handleHideSearchIconState() {
        // The flag is read by onCreateMenu in case the item is not stored yet.
        isSearchIconHidden = true
        searchMenuItem?.isVisible = false
    }

    private fun setupListeners() {
        // A missing TRANSPORTATION_NUMBER becomes an empty string, so the message is still shown.
        setFragmentResultListener("TRANSPORTATION_ACCEPTED") { _, bundle ->
            val transportationNumber =
                bundle.getString("TRANSPORTATION_NUMBER").orEmpty()
            showTransportationAcceptedMessage(transportationNumber)
        }
        // Rebuilds the adapter and tabs, and then replays the last Initial state so that badges
        // and search visibility return; nothing is replayed if no Initial state has arrived yet.
        setFragmentResultListener("UPDATE_REQUESTS") { _, _ ->
            setupViewPager()
            lastInitialState?.let { handleInitialState(it) }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Sends one analytics event per selected tab, and types other than the three listed
            // send nothing.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (TransportationsType.entries[position]) {
                    TransportationsType.ACTIVE -> {
                        MyCargoesAnalytics.sendActiveTabEvent()
                    }

                    TransportationsType.COMPLETED -> {
                        MyCargoesAnalytics.sendCompletedTabEvent()
                    }

                    TransportationsType.CANCELED -> {
                        MyCargoesAnalytics.sendRejectedTabEvent()
                    }

                    else -> Unit
                }
            }
        })
    }

    private fun showTransportationAcceptedMessage(transportationNumber: String) {
        // Formats the success text with the transportation number as its argument.
        val message = ResourcesUtils.getString(
            R.string.request_accepted_success,
            transportationNumber
        )
        messages?.showMessage(message)
    }

    private fun handleInitialState(state: TransportationsTabsScreenState.Initial) {
        // Stored first, so that a later rebuild replays this exact state.
        lastInitialState = state
        if (state.isSearchIconHidden) handleHideSearchIconState()
        // Only the types present in the map are touched; for example, an entry for a type with
        // ordinal 1 sets the badge on tab 1, and a missing tab is skipped.
        state.hasTransportationsToCheckMap.forEach { (transportationsType, needsToCheck) ->
            val tab = binding.tabLayout.getTabAt(transportationsType.ordinal) ?: return@forEach
            setupTabBadge(tab, needsToCheck)
        }
    }

    private fun handleSlideToTabEvent(event: TransportationsTabsScreenEvent.SlideToTab) {
        // Uses the ordinal as the page index, matching the position-to-entries mapping used for
        // the tabs.
        val tabPosition = event.transportationsType.ordinal
        slideToTab(tabPosition)
    }

    private suspend fun observeSharedViewModel() {
        // Forwards every emission unchanged to the screen view model, which derives the new state
        // from it.
        sharedViewModel.transportationsToCheckFlow.collect { transportationsToCheck ->
            viewModel.onTransportationsToCheckUpdated(transportationsToCheck)
        }
    }

    private fun slideToTab(tabPosition: Int) {
        // Does nothing when the pager is already on the target page.
        if (binding.viewPager.currentItem == tabPosition) return
        binding.viewPager.let { viewPager ->
            // Switch right away if the pager is laid out, otherwise after its next layout pass
            if (viewPager.isLaidOut && !viewPager.isLayoutRequested) {
                // smoothScroll is false, so the page jumps without animating through the pages in
                // between.
                binding.viewPager.setCurrentItem(tabPosition, false)
            } else {
                viewPager.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed before switching, so the listener acts on a single layout
                            // pass only.
                            view.removeOnLayoutChangeListener(this)
                            binding.viewPager.setCurrentItem(tabPosition, false)
                        }
                    }
                )
            }
        }
    }

    private fun setupTabBadge(tab: TabLayout.Tab, badgeVisibility: Boolean) {
        // orCreateBadge reuses the tab's existing badge, so repeated calls restyle it and toggle
        // its visibility instead of stacking new badges.
        tab.orCreateBadge.also { badge ->
            badge.horizontalOffset =
                -ResourcesUtils.getPxByDp(TAB_BADGE_HORIZONTAL_OFFSET_IN_DP)
            badge.verticalOffset =
                ResourcesUtils.getPxByDp(TAB_BADGE_VERTICAL_OFFSET_IN_DP)
            badge.backgroundColor = ResourcesUtils.getColor(R.color.colorRed)
            badge.isVisible = badgeVisibility
        }
    }

    private companion object {
        /**
         * These dp values are converted to pixels on each setupTabBadge call, and the horizontal
         * one is applied negated.
         */
        const val TAB_BADGE_HORIZONTAL_OFFSET_IN_DP = 8
        const val TAB_BADGE_VERTICAL_OFFSET_IN_DP = 2
    }
}
