/*
 * Shows the cargo search results as a paged list with a filter and sort header, driven by
 * CargosViewModel. The view model's screen states redraw the list and toggle the loading,
 * nothing-found and error views, and its one-shot events trigger messages, navigation and rate-app
 * hooks. Taps from the list's view holders, fragment results set through the parent, and flows
 * from the shared search view model all go back into the view model. Each state also sets the
 * isLoading and hasLoadedAllItems flags that Paginate polls to decide when to ask for the next
 * page.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.paginate.Paginate
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.search_cargoes.SearchCargoesAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.repeatOnViewLifecycleResume
import su.galrivex.cargoes.hansolofranchise.core.extensions.repeatOnViewLifecycleStart
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore
import su.galrivex.cargoes.hansolofranchise.databinding.FragmentCargosBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.SitesSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SiteType
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.CargoData
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.CargosAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.CargosGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.LoadingErrorViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.LoadingListItemCreator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.SortMethodViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.CargoViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection.FromToFilterSelectionViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability.RateAppAvailabilityViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.SearchFragmentDirections
import su.galrivex.cargoes.hansolofranchise.ui.search.SearchSharedViewModel
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.search_cargo.CargoSearchMessages

/**
 * Serves as the listener for all five view holder types, so CargosAdapter gets this same fragment
 * for each listener parameter in setupList.
 */
class CargosFragment : BaseNavigationFragment(R.layout.fragment_cargos),
    CargoViewHolder.CargoViewHolderListener,
    SortMethodViewHolder.SortMethodViewHolderListener,
    FromToFilterSelectionViewHolder.SelectionViewHolderListener,
    LoadingErrorViewHolder.LoadingErrorViewHolderListener,
    ButtonViewHolder.ButtonViewHolderListener{

    private val binding by viewBinding(FragmentCargosBinding::bind)

    /**
     * Scoped to this fragment and built by CargosViewModel.Factory, so it outlives view recreation
     * but not the fragment.
     */
    internal val cargosViewModel: CargosViewModel by viewModels { CargosViewModel.Factory }

    /**
     * Scoped to the parent fragment, so the parent and any other child that asks with that owner
     * share this instance. It carries sorting, favorite and subscription changes into this tab.
     */
    private val sharedViewModel: SearchSharedViewModel by viewModels(
        { requireParentFragment() }
    )
    /**
     * Scoped to the activity, so rate-app triggers from this tab reach the activity-wide instance.
     */
    private val rateAppAvailabilityViewModel: RateAppAvailabilityViewModel
            by activityViewModels { RateAppAvailabilityFactoryProvider() }

    /**
     * Both are tied to the current view and are set back to null in onDestroyView.
     */
    private var adapter: CargosAdapter? = null
    internal var paginate: Paginate? = null

    /**
     * Paginate reads these two flags through its callbacks. hasLoadedAllItems starts as true, so
     * no load-more can fire before the first Success or LoadingMore state.
     */
    private var isLoading: Boolean = false
    private var hasLoadedAllItems: Boolean = true
    private var messages: CargoSearchMessages? = null
    /**
     * Set only after a next-page error. Every new screen state removes it first, so at most one is
     * attached at a time.
     */
    private var nextPageErrorScrollListener: RecyclerView.OnScrollListener? = null
    private val generator = CargosGenerator()

    /**
     * setupList must run before bindPaginate because Paginate works on the adapter already set on
     * binding.list. Observation starts last, once the adapter, Paginate and messages exist for the
     * state handlers to use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        bindPaginate()
        setupListeners()
        setFragmentResultListeners()
        setupMessages(view)
        observeState()
    }

    /**
     * Drops every reference tied to the old view, so none of them outlives it. A recreated view
     * builds all of them again in onViewCreated.
     */
    override fun onDestroyView() {
        adapter = null
        paginate = null
        messages = null
        nextPageErrorScrollListener = null
        super.onDestroyView()
    }

    /**
     * Uses a hard cast, so the item is expected to carry CargoData. A cargo with a null id returns
     * without navigating.
     */
    override fun onIssueButtonClicked(listItem: ListItem) {
        val cargoData = listItem.data as CargoData
        val cargoId = cargoData.cargo.id ?: return
        val action = MainNavigationDirections.actionToCargoRequest(cargoId)
        navigate(action)
    }

    /**
     * A null cargo number becomes an empty string. The analytics event, with the cargo's position
     * in the list, is sent before navigation.
     */
    override fun onCargoClicked(listItem: ListItem) {
        val cargoData = listItem.data as CargoData
        val cargoId = cargoData.cargo.id ?: return
        val cargoIndex = cargoData.index
        val cargoNumber = cargoData.cargo.number ?: ""
        val action = MainNavigationDirections.actionToCargo(cargoId, cargoNumber)
        SearchCargoesAnalytics.sendCargoItemEvent(cargoId, cargoIndex)
        navigate(action)
    }

    /**
     * Uses a safe cast, so an item without CargoData, or without a cargo, is ignored.
     */
    override fun onFavoriteClicked(listItem: ListItem) {
        val cargoData = listItem.data as? CargoData
        val cargo = cargoData?.cargo ?: return
        cargosViewModel.onFavoriteClicked(cargo)
    }

    override fun onSortMethodClicked() {
        SearchCargoesAnalytics.sendSortOptionsEvent()
        cargosViewModel.onSortMethodClicked()
    }

    /**
     * Retry from the error row inside the list; the full-screen error view's button in
     * setupListeners calls the same method.
     */
    override fun onRepeatLoadingButtonClicked() {
        cargosViewModel.onRetryClicked()
    }

    override fun onSwapClicked(listItem: ListItem) {
        SearchCargoesAnalytics.sendSwapDirectionEvent()
        cargosViewModel.onSwapClicked()
    }

    /**
     * The view model answers with NavigateToLoadingSitesSelectionEvent, which observeEvents turns
     * into navigateToSitesSelection.
     */
    override fun onFromSelectionClicked(listItem: ListItem) {
        cargosViewModel.onLoadingSitesSelectionClicked()
    }

    override fun onToSelectionClicked(listItem: ListItem) {
        cargosViewModel.onUnloadingSitesSelectionClicked()
    }

    /**
     * Passing an empty set clears the loading-site filter through the same path that
     * onLoadingSitesReceived uses.
     */
    override fun onFromResetClicked(listItem: ListItem) {
        SearchCargoesAnalytics.sendResetDirectionFromEvent()
        cargosViewModel.onLoadingSitesChanged(emptySet())
    }

    override fun onToResetClicked(listItem: ListItem) {
        SearchCargoesAnalytics.sendResetDirectionToEvent()
        cargosViewModel.onUnloadingSitesChanged(emptySet())
    }

    /**
     * The cargo can be null here when the item does not carry CargoData; it is passed on as is.
     */
    override fun onAuctionTimerEnd(listItem: ListItem) {
        val cargoData = listItem.data as? CargoData
        cargosViewModel.onAuctionTimerEnd(cargoData?.cargo)
    }

    /**
     * The item's id tells the view model which empty-search button was pressed.
     */
    override fun onButtonClicked(listItem: ListItem) {
        cargosViewModel.onEmptySearchButtonClicked(listItem.id)
    }

    internal suspend fun observeSharedViewModel() {
        // Collected only while resumed, as on the other tabs, so a change made on the sorting
        // screen goes to the tab in front and not to an off-screen page.
        sharedViewModel.cargosDisplaySettingsFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .collect { cargosDisplaySettings ->
                cargosViewModel.onCargosSortingChanged(cargosDisplaySettings)
            }
    }

    internal suspend fun observeSecondaryState() = observeCargoFavoriteChanged()

    /**
     * flowWithLifecycle with its default state of STARTED, launched from
     * repeatOnViewLifecycleStart, so it runs only while the view is at least started.
     */
    internal suspend fun observeCargoFavoriteChanged() {
        sharedViewModel.cargoFavoriteChangedFlow
            .flowWithLifecycle(lifecycle)
            .collect { cargoFavoriteData ->
                cargosViewModel.onCargoFavoriteChanged(cargoFavoriteData)
            }
    }

    /**
     * Registered on the parent fragment, so results set under these keys for the parent's fragment
     * manager reach this tab. If there is no parent, nothing is registered. One RESULT bundle may
     * hold both keys; loading sites are then applied before unloading sites.
     */
    private fun setFragmentResultListeners() {
        parentFragment?.setFragmentResultListener(
            "RESULT"
        ) { _, bundle ->
            if (bundle.containsKey("LOADING_SITES")) {
                onLoadingSitesReceived(bundle)
            }
            if (bundle.containsKey("UNLOADING_SITES")) {
                onUnloadingSitesReceived(bundle)
            }
        }

        // A missing NEED_REFRESH_CARGOS key reads as false, so only an explicit true reloads the
        // list.
        parentFragment?.setFragmentResultListener(
            "FAVORITE_RESULT"
        ) { _, bundle->
            val needRefresh = bundle.getBoolean(
                "NEED_REFRESH_CARGOS",
                false
            )
            if (needRefresh) {
                cargosViewModel.onRefreshTriggered()
            }
        }
    }

    /**
     * A missing key or a null list gives an empty set, which clears the filter just like a reset.
     * toSet drops duplicate sites. Null labels are skipped and the rest are joined with ", ", so
     * labels A, null and B report "A, B".
     */
    private fun onLoadingSitesReceived(bundle: Bundle) {
        val sites = BundleCompat.getParcelableArrayList(
            bundle,
            "LOADING_SITES",
            Site::class.java
        )?.toSet() ?: emptySet()
        val sitesPoints = sites.mapNotNull {
            it.label
        }.joinToString { it }
        SearchCargoesAnalytics.sendDirectionFromEvent(sitesPoints)
        cargosViewModel.onLoadingSitesChanged(sites)
    }

    /**
     * Mirrors onLoadingSitesReceived for the unloading side and its own analytics event.
     */
    private fun onUnloadingSitesReceived(bundle: Bundle) {
        val sites = BundleCompat.getParcelableArrayList(
            bundle,
            "UNLOADING_SITES",
            Site::class.java
        )?.toSet() ?: emptySet()
        val sitesPoints = sites.mapNotNull {
            it.label
        }.joinToString { it }
        SearchCargoesAnalytics.sendDirectionToEvent(sitesPoints)
        cargosViewModel.onUnloadingSitesChanged(sites)
    }

    /**
     * Both the pull-to-refresh and the full-screen error view's repeat button go to the view
     * model, which then emits new screen states.
     */
    private fun setupListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            cargosViewModel.onRefreshTriggered()
        }
        binding.errorView.repeatButton.setOnClickListener {
            cargosViewModel.onRetryClicked()
        }
    }

    /**
     * Tied to viewLifecycleOwner, so messages follow the view's lifecycle and not the fragment's.
     */
    private fun setupMessages(view: View) {
        messages = CargoSearchMessages(viewLifecycleOwner, view, layoutInflater)
    }

    /**
     * Paginate calls onLoadMore when the list nears its end, but only while isLoading is false and
     * hasLoadedAllItems is false. Both flags are set in observeScreenState.
     */
    private fun bindPaginate() {
        val paginateCallbacks = object : Paginate.Callbacks {
            override fun onLoadMore() {
                cargosViewModel.onLoadMore()
            }

            override fun isLoading(): Boolean {
                return this@CargosFragment.isLoading
            }

            override fun hasLoadedAllItems(): Boolean {
                return this@CargosFragment.hasLoadedAllItems
            }

        }

        // A threshold of 4 asks for more once the last visible row is within four rows of the end.
        // LoadingListItemCreator supplies the loading row that Paginate adds.
        paginate = Paginate.with(binding.list, paginateCallbacks)
            .setLoadingTriggerThreshold(TRANSACTIONS_LOADING_TRIGGER_THRESHOLD)
            .setLoadingListItemCreator(
                LoadingListItemCreator(layoutInflater)
            )
            .addLoadingListItem(true)
            .build()
    }

    /**
     * The adapter is also kept in a field so that state handlers can push new items with
     * updateItems.
     */
    private fun setupList() {
        val adapter = CargosAdapter(
            layoutInflater,
            this,
            this,
            this,
            this,
            this
        )
        this.adapter = adapter
        ListExtension(binding.list).setAdapter(adapter)
    }

    /**
     * Screen state and shared flows are collected while the view is STARTED. Events are collected
     * only while RESUMED, so navigation and messages are not handled while the screen is paused.
     */
    private fun observeState() {
        repeatOnViewLifecycleStart {
            launch { observeScreenState() }
            launch { observeSharedViewModel() }
            launch { observeCargoFavoriteChanged() }
            launch { observeCargoSubscriptionId() }
            launch { observeCargoSubscription() }
        }
        repeatOnViewLifecycleResume {
            observeEvents()
        }
    }

    /**
     * receiveAsFlow hands each event to only one collector, so an event is acted on once even
     * though collection restarts on every resume.
     */
    internal suspend fun observeEvents() {
       cargosViewModel
           .screenEventChannel
           .receiveAsFlow()
           .collect { screenEvent ->
           when (screenEvent) {
               is CargosScreenEvent.LoadCargosErrorEvent -> {
                   messages?.showMessageByExecutionError(screenEvent.error)
               }
               is CargosScreenEvent.ShowCargoSortMethodSelection -> {
                   showSortMethodSelection(
                       screenEvent.cargosDisplaySettings
                   )
               }
               is CargosScreenEvent.LoadCargoSubscriptionDetailsError -> {
                   messages?.showMessageByExecutionError(screenEvent.error)
               }
               is CargosScreenEvent.LoadSortMethodsError -> {
                   messages?.showMessageByExecutionError(screenEvent.error)
               }
               // FiltersChanged and CargosLoaded carry no data; they only feed the activity-scoped
               // rate-app view model.
               CargosScreenEvent.FiltersChanged -> {
                   rateAppAvailabilityViewModel.onFiltersChanged()
               }
               is CargosScreenEvent.NavigateToLoadingSitesSelectionEvent -> {
                   navigateToSitesSelection(
                       screenEvent.sites,
                       SiteType.LOADING
                   )
               }
               is CargosScreenEvent.NavigateToUnloadingSitesSelectionEvent -> {
                   navigateToSitesSelection(
                       screenEvent.sites,
                       SiteType.UNLOADING
                   )
               }
               CargosScreenEvent.CargosLoaded -> {
                   rateAppAvailabilityViewModel.onAppRateTriggered()
               }
               is CargosScreenEvent.ShowSnackbar -> {
                   messages?.showMessage(
                       screenEvent.message,
                       screenEvent.isError
                   )
               }
               is CargosScreenEvent.NavigateToLoadMe -> {
                   // The current filters are passed as the argument of the load request screen.
                   navigate(
                       SearchFragmentDirections.actionToLoadRequestFragment(
                           screenEvent.filters
                       )
                   )
               }
           }
       }
    }

    /**
     * Opens the sorting screen with the current settings; the chosen settings come back through
     * cargosDisplaySettingsFlow in observeSharedViewModel.
     */
    private fun showSortMethodSelection(
        cargosDisplaySettings: CargosDisplaySettings
    ) {
        val action = SearchFragmentDirections.actionCargosToSorting(
            cargosDisplaySettings
        )
        navigate(action)
    }

    /**
     * Every state first removes any pending error scroll listener, so a listener from an old
     * Success state cannot re-enable paging later.
     */
    internal suspend fun observeScreenState()  {
        cargosViewModel.screenStateFlow.collect { screenState ->
            nextPageErrorScrollListener?.let { binding.list.removeOnScrollListener(it) }
            nextPageErrorScrollListener = null
            when (screenState) {
                is CargosScreenState.Loading -> {
                    // Setting hasLoadedAllItems to true blocks Paginate during a full load.
                    // Swipe-to-refresh is turned off, and the list shows placeholder rows built
                    // from the current settings and filters.
                    isLoading = true
                    hasLoadedAllItems = true
                    binding.list.isVisible = true
                    binding.swipeRefreshLayout.isEnabled = false
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.loadingView.isVisible = false
                    binding.nothingFoundView.isVisible = false
                    binding.errorView.root.isVisible = false

                    val loadingListItems = generator.createLoadingListItems(
                        cargosDisplaySettings = screenState.data.cargosDisplaySettings,
                        filters = screenState.data.cargosFilters
                    )
                    adapter?.updateItems(loadingListItems)
                }
                is CargosScreenState.Refreshing -> {
                    // Refreshing is handled just like Loading: swipe is turned off, paging is
                    // blocked and placeholder rows replace the list.
                    isLoading = true
                    hasLoadedAllItems = true
                    binding.list.isVisible = true
                    binding.swipeRefreshLayout.isEnabled = false
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.loadingView.isVisible = false
                    binding.nothingFoundView.isVisible = false
                    binding.errorView.root.isVisible = false

                    val refreshingListItems = generator.createLoadingListItems(
                        cargosDisplaySettings = screenState.data.cargosDisplaySettings,
                        filters = screenState.data.cargosFilters
                    )
                    adapter?.updateItems(refreshingListItems)
                }

                is CargosScreenState.Success -> {
                    val screenData = screenState.data
                    val isAllCargosLoaded = screenData.isAllCargosLoaded
                    val isLoadingError = screenData.isNextPageLoadingError

                    isLoading = false
                    // A next-page error counts as fully loaded so that Paginate stops retrying.
                    // For example, isAllCargosLoaded false with isNextPageLoadingError true gives
                    // hasLoadedAllItems true until the user drags the list.
                    hasLoadedAllItems = isAllCargosLoaded || isLoadingError

                    binding.list.isVisible = true
                    binding.loadingView.isVisible = false
                    binding.swipeRefreshLayout.isEnabled = true
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.nothingFoundView.isVisible = false
                    binding.errorView.root.isVisible = false

                    updateCargosList(
                        screenData = screenData
                    )

                    if (isLoadingError) {
                        val list = binding.list

                        // Removes Paginate's loading row while the error stands.
                        paginate?.setHasMoreDataToLoad(false)

                        // Pagination resumes once the user scrolls the list again
                        val scrollListener = object : RecyclerView.OnScrollListener() {
                            // Fires on the first drag only, because the listener removes itself.
                            // It restores paging from this state's isAllCargosLoaded value: false
                            // turns load-more back on, and true keeps it off.
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                    list.removeOnScrollListener(this)
                                    hasLoadedAllItems = isAllCargosLoaded
                                    paginate?.setHasMoreDataToLoad(!isAllCargosLoaded)
                                }
                            }
                        }

                        list.addOnScrollListener(scrollListener)
                        nextPageErrorScrollListener = scrollListener
                    }
                }

                is CargosScreenState.LoadingMore -> {
                    // hasLoadedAllItems is false here, unlike in Loading, and the cargos already
                    // loaded stay on screen while the next page arrives.
                    isLoading = true
                    hasLoadedAllItems = false

                    binding.list.isVisible = true
                    binding.swipeRefreshLayout.isEnabled = false
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.loadingView.isVisible = false
                    binding.nothingFoundView.isVisible = false
                    binding.errorView.root.isVisible = false

                    updateCargosList(
                        screenState.data
                    )
                }

                is CargosScreenState.NothingFound -> {
                    val screenData = screenState.data
                    val cargosFilters = screenData.cargosFilters

                    // The separate nothingFoundView stays hidden; the empty result is shown as
                    // rows in the list built by createNothingFoundListItems.
                    isLoading = false
                    hasLoadedAllItems = true

                    binding.list.isVisible = true
                    binding.swipeRefreshLayout.isEnabled = true
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.loadingView.isVisible = false
                    binding.nothingFoundView.isVisible = false
                    binding.errorView.root.isVisible = false

                    val nothingFoundListItems = generator.createNothingFoundListItems(
                        cargosDisplaySettings = screenData.cargosDisplaySettings,
                        filters = cargosFilters
                    )
                    adapter?.updateItems(nothingFoundListItems)

                }

                is CargosScreenState.Error -> {
                    // Hides the list and shows the full-screen error view. Swipe is turned off, so
                    // only its repeat button retries.
                    isLoading = false
                    hasLoadedAllItems = true

                    binding.list.isVisible = false
                    binding.swipeRefreshLayout.isEnabled = false
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.loadingView.isVisible = false
                    binding.nothingFoundView.isVisible = false
                    binding.errorView.root.isVisible = true

                }

                is CargosScreenState.ShowStatistic -> {
                    // The list shows statistic rows built from the filters and the statistic
                    // response, with paging turned off.
                    isLoading = false
                    hasLoadedAllItems = true

                    binding.list.isVisible = true
                    binding.swipeRefreshLayout.isEnabled = true
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.loadingView.isVisible = false
                    binding.nothingFoundView.isVisible = false
                    binding.errorView.root.isVisible = false

                    val cargosFilters = screenState.data.cargosFilters

                    val statisticDataListItem = generator.createStatisticListItems(
                        filters = cargosFilters,
                        statistic = screenState.data.statisticResponse
                    )
                    adapter?.updateItems(statisticDataListItem)

                }
            }
        }
    }

    /**
     * Collected while the view is STARTED, through repeatOnViewLifecycleStart only, with no extra
     * lifecycle filter.
     */
    internal suspend fun observeCargoSubscriptionId() {
        sharedViewModel.cargoSubscriptionIdFlow.collect { cargoSubscriptionId ->
            cargosViewModel.onCargoSubscriptionIdReceived(cargoSubscriptionId)
        }
    }

    internal suspend fun observeCargoSubscription() {
        sharedViewModel.cargoSubscriptionFlow.collect { cargoSubscriptionDetails ->
            cargosViewModel.onCargoSubscriptionReceived(cargoSubscriptionDetails)
        }
    }

    private fun updateCargosList(screenData: CargosScreenData) {
        // isAllowFavorites is read from the view model on every rebuild, so a change shows up at
        // the next state.
        val isAllowFavorites = cargosViewModel.isAllowFavorites
        val cargoListItems = generator.createListItems(
            cargos = screenData.cargos,
            cargosDisplaySettings = screenData.cargosDisplaySettings,
            filters = screenData.cargosFilters,
            isAllowFavorites
        )
        adapter?.updateItems(cargoListItems)
    }

    /**
     * Serializes the selection data to JSON and stores it in NavObjectStore under the directions'
     * "id" argument, then navigates. If checkNavigationDirections is false, nothing happens.
     */
    private fun navigateToSitesSelection(
        sites: Set<Site>,
        type: SiteType
    ) {
        val screenData = SitesSelectionScreenData(sites, type)

        val navigationDirections = MainNavigationDirections.actionToSitesSelectionFragment()

        try {
            if (checkNavigationDirections(navigationDirections)) {
                // An empty id, or a JSON conversion that fails or returns nothing, skips storing
                // but still navigates.
                val bundleId = navigationDirections.arguments.getString("id") ?: ""
                if (bundleId.isNotEmpty()) {
                    val json: String = runCatching {
                        NavObjectStore.getJsonAdapter(SitesSelectionScreenData::class.java)
                            .toJson(screenData)
                    }.getOrNull() ?: ""
                    if (json.isNotEmpty()) NavObjectStore.setJson(bundleId, json)
                }
                navController.navigate(navigationDirections)
            }
        } catch (skippable: Throwable) {
            skippable.printStackTrace()
        }
    }

    private companion object {
        /**
         * Number of rows from the end of the list at which Paginate asks for the next page.
         */
        const val TRANSACTIONS_LOADING_TRIGGER_THRESHOLD = 4
    }
}
