/*
 * Shows the user's own trades as a paged cargo list inside the parent search screen, turning
 * MyTradesViewModel output into views. Each state from screenStateFlow sets which of the list,
 * loading, nothing-found and error views are shown, and sets the isLoading and hasLoadedAllItems
 * flags that the Paginate callbacks read to decide when to ask for the next page. One-time events
 * from screenEventChannel show messages, open the sort screen, or pass favorite changes on to the
 * SearchSharedViewModel owned by the parent fragment. Sort settings flow the other way, from that
 * shared ViewModel into the trades ViewModel, only while this fragment is resumed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.my_trades

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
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
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.databinding.FragmentCargosBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.CargoData
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.CargosAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.CargosGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.LoadingErrorViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.LoadingListItemCreator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.SortMethodViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo.CargoViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.search.SearchFragmentDirections
import su.galrivex.cargoes.hansolofranchise.ui.search.SearchSharedViewModel
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.search_cargo.CargoSearchMessages

class MyTradesFragment :
    BaseNavigationFragment(R.layout.fragment_cargos),
    CargoViewHolder.CargoViewHolderListener,
    LoadingErrorViewHolder.LoadingErrorViewHolderListener,
    SortMethodViewHolder.SortMethodViewHolderListener {

    private companion object {
        /**
         * Paginate calls onLoadMore once the user scrolls to within this many items of the end of
         * the list.
         */
        const val TRANSACTIONS_LOADING_TRIGGER_THRESHOLD = 4
    }

    private val myTradesViewModel: MyTradesViewModel by viewModels { MyTradesViewModelFactory() }
    /**
     * The owner is the parent fragment, so this instance is shared with the parent and with any
     * other child that uses the parent as owner.
     */
    private val sharedViewModel: SearchSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Holds views tied to the current view lifecycle, like adapter and paginate below, so all
     * three are nulled in onDestroyView.
     */
    private var messages: CargoSearchMessages? = null
    private val binding: FragmentCargosBinding by viewBinding(FragmentCargosBinding::bind)

    private var adapter: CargosAdapter? = null

    private var paginate: Paginate? = null
    /**
     * Read by the Paginate callbacks and set by every screen-state handler; true means a load is
     * running and no further page is requested.
     */
    private var isLoading = false
    /**
     * Starts as true so no page is requested before the first screen state has been handled.
     */
    private var hasLoadedAllItems = true

    private val generator = CargosGenerator()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before bindPaginate because Paginate wraps the adapter already
        // set on the RecyclerView.
        setupList()
        bindPaginate()
        setupListeners()
        setupMessages(view)
        observeState()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so returning from a cargo or request screen
        // reloads the trades.
        myTradesViewModel.onRefreshTriggered()
    }

    override fun onDestroyView() {
        // References that point into the old view hierarchy are dropped so they do not outlive it.
        adapter = null
        paginate = null
        messages = null
        super.onDestroyView()
    }

    override fun onRepeatLoadingButtonClicked() {
        myTradesViewModel.onRetryClicked()
    }

    override fun onIssueButtonClicked(listItem: ListItem) {
        val cargoId = (listItem.data as CargoData).cargo.id
        // A trade without an id cannot be opened as a request, so the click does nothing.
        if (cargoId == null) return

        navigate(
            MainNavigationDirections.actionToCargoRequest(cargoId = cargoId),
        )
    }

    override fun onAuctionTimerEnd(listItem: ListItem) = Unit

    /**
     * Sends an analytics event with the id and the item's list position, then opens the cargo
     * screen; a missing number is passed as an empty string.
     */
    override fun onCargoClicked(listItem: ListItem) {
        val data = listItem.data as CargoData
        val orderId = data.cargo.id

        if (orderId == null) return

        val index = data.index

        val navDirections = MainNavigationDirections.actionToCargo(
            cargoId = orderId,
            orderNumber = data.cargo.number ?: "",
        )

        SearchCargoesAnalytics.sendCargoItemEvent(orderId, index)

        navigate(navDirections)
    }

    /**
     * The new favorite state comes back later as a FavoriteChanged event, which observeEvents
     * sends on to the shared ViewModel.
     */
    override fun onFavoriteClicked(listItem: ListItem) {
        (listItem.data as? CargoData)?.let {
            it.cargo?.let { myTradesViewModel.onFavoriteClicked(it) }
        }
    }

    override fun onTimerIsEnd(listItem: ListItem) {
        handleTimerIsEnd(listItem)
    }

    override fun onSortMethodClicked() {
        SearchCargoesAnalytics.sendSortOptionsEvent()
        myTradesViewModel.onSortMethodClicked()
    }

    /**
     * Trades whose id is null are skipped, so the ViewModel only receives ids it can match.
     */
    private fun handleTimerIsEnd(listItem: ListItem) {
        (listItem.data as CargoData).cargo.id?.let { id ->
            myTradesViewModel.onTimerIsEnd(id)
        }
    }

    private suspend fun observeSharedViewModel() {
        // Each display-settings value from the parent's shared ViewModel goes to the trades
        // ViewModel, which controls the reload and re-sort.
        sharedViewModel.cargosDisplaySettingsFlow.flowWithLifecycle(lifecycle).collect {
            myTradesViewModel.onCargosSortingChanged(cargosDisplaySettings = it)
        }
    }

    private fun setupListeners() {
        // A swipe starts the same refresh as onResume; the refresh states then disable the swipe
        // until a result arrives.
        binding.swipeRefreshLayout.setOnRefreshListener {
            myTradesViewModel.onRefreshTriggered()
        }
        binding.errorView.repeatButton.setOnClickListener {
            myTradesViewModel.onRetryClicked()
        }
    }

    private fun setupMessages(root: View) {
        messages = CargoSearchMessages(viewLifecycleOwner, root, layoutInflater)
    }

    private fun bindPaginate() {
        // Paginate asks the callbacks below on scroll; onLoadMore is only called while isLoading
        // and hasLoadedAllItems are both false.
        paginate = Paginate
            .with(
                binding.list,
                object : Paginate.Callbacks {
                    override fun onLoadMore() {
                        myTradesViewModel.onLoadMore()
                    }

                    override fun isLoading(): Boolean = this@MyTradesFragment.isLoading

                    override fun hasLoadedAllItems(): Boolean = hasLoadedAllItems
                },
            )
            .setLoadingTriggerThreshold(TRANSACTIONS_LOADING_TRIGGER_THRESHOLD)
            .setLoadingListItemCreator(LoadingListItemCreator(layoutInflater))
            .addLoadingListItem(true)
            .build()
    }

    private fun setupList() {
        adapter = CargosAdapter(
            layoutInflater = layoutInflater,
            cargoViewHolderListener = this,
            sortMethodViewHolderListener = this,
            null,
            loadingErrorViewHolderListener = this,
        )
        ListExtension(binding.list).setAdapter(adapter!!)
    }

    private fun observeState() {
        // State and events are collected only while the view is at least STARTED; collection stops
        // on stop and starts again on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    observeScreenState()
                }
                launch {
                    observeEvents()
                }
            }
        }

        // Sort settings are collected only while RESUMED, so a change made on the sort screen is
        // applied once this fragment is back in front.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    observeSharedViewModel()
                }
            }
        }
    }

    private suspend fun observeEvents() {
        // receiveAsFlow takes each event out of the channel, so an event is handled once and not
        // again when collection restarts.
        myTradesViewModel.screenEventChannel.receiveAsFlow().collect { event ->
            when (event) {
                is MyTradesScreenEvent.LoadCargosErrorEvent -> messages?.showMessageByExecutionError(event.error)
                MyTradesScreenEvent.CargosLoaded -> Unit
                is MyTradesScreenEvent.ShowCargoSortMethodSelection -> showSortMethodSelection(
                    event.cargosDisplaySettings,
                )

                is MyTradesScreenEvent.LoadSortMethodsError -> messages?.showMessageByExecutionError(event.error)

                is MyTradesScreenEvent.FavoriteChanged -> {
                    sharedViewModel.onCargoFavoriteChanged(event.data)
                }

                is MyTradesScreenEvent.ShowSnackbar -> messages?.showMessage(
                    event.message,
                    event.isError,
                )
            }
        }
    }

    private fun showSortMethodSelection(cargosDisplaySettings: CargosDisplaySettings) {
        navigate(
            SearchFragmentDirections.actionCargosToSorting(
                cargosDisplaySettings = cargosDisplaySettings,
            ),
        )
    }

    /**
     * Each state sets the pagination flags before it updates the views, so Paginate never sees a
     * flag out of step with the list on screen.
     */
    private suspend fun observeScreenState() {
        myTradesViewModel.screenStateFlow.collect { state ->
            when (state) {
                is MyTradesScreenState.Loading -> handleLoadingScreenState()
                is MyTradesScreenState.Refreshing -> handleRefreshingScreenState()
                is MyTradesScreenState.LoadingMore -> handleLoadingMoreScreenState(state)
                is MyTradesScreenState.Success -> handleSuccessScreenState(state)
                is MyTradesScreenState.NothingFound -> handleNothingFoundScreenState()
                is MyTradesScreenState.Error -> handleErrorScreenState()
            }
        }
    }

    /**
     * The empty result is shown as generated items inside the list, not through nothingFoundView,
     * and paging is turned off.
     */
    private fun handleNothingFoundScreenState() {
        isLoading = false
        hasLoadedAllItems = true

        with(binding) {
            list.isVisible = true
            swipeRefreshLayout.isEnabled = true
            swipeRefreshLayout.isRefreshing = false
            loadingView.isVisible = false
            nothingFoundView.isVisible = false
            errorView.root.isVisible = false
        }

        updateItems(generator.createNothingFoundListItems())
    }

    private fun handleLoadingMoreScreenState(state: MyTradesScreenState.LoadingMore) {
        // Marking a load as running stops Paginate from calling onLoadMore again while this page
        // is on its way.
        isLoading = true
        hasLoadedAllItems = false

        with(binding) {
            list.isVisible = true
            // The swipe is disabled so a refresh cannot start while a page is loading.
            swipeRefreshLayout.isEnabled = false
            swipeRefreshLayout.isRefreshing = false
            loadingView.isVisible = false
            nothingFoundView.isVisible = false
            errorView.root.isVisible = false
        }

        val screenData = state.data

        // The cargos loaded so far are drawn again while the next page loads.
        updateCargosList(
            screenData = screenData,
        )
    }

    private fun handleSuccessScreenState(state: MyTradesScreenState.Success) {
        val screenData = state.data
        val cargosLoaded = screenData.isAllCargosLoaded
        val nextPageLoadingError = screenData.isNextPageLoadingError

        isLoading = false
        // Paging stops when every cargo is loaded or the last page failed. For example,
        // isAllCargosLoaded false with isNextPageLoadingError true gives true here, and
        // stopAndResetPagination(false) below turns paging back on after the next scroll.
        hasLoadedAllItems = cargosLoaded || nextPageLoadingError

        with(binding) {
            list.isVisible = true
            loadingView.isVisible = false
            swipeRefreshLayout.isEnabled = true
            swipeRefreshLayout.isRefreshing = false
            nothingFoundView.isVisible = false
            errorView.root.isVisible = false
        }

        updateCargosList(
            screenData = screenData,
        )

        if (nextPageLoadingError) {
            stopAndResetPagination(isAllCargosLoaded = cargosLoaded)
        }
    }

    // Pagination stays stopped until the user scrolls the list again.
    private fun stopAndResetPagination(isAllCargosLoaded: Boolean) {
        val list = binding.list
        // Turning off more data removes the loading row, so the failed page is not requested again
        // straight away.
        paginate?.setHasMoreDataToLoad(false)

        list.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The listener removes itself, so it acts only on the first scroll-state
                    // change after the error.
                    list.removeOnScrollListener(this)
                    // Paging comes back only if not all cargos were loaded; with isAllCargosLoaded
                    // true it stays off.
                    paginate?.setHasMoreDataToLoad(!isAllCargosLoaded)
                    // Tells the ViewModel that the user has scrolled after the error, so it can
                    // clear the error for the next state.
                    myTradesViewModel.onUserScrolledListAfterNextPageLoadingError()
                }
            },
        )
    }

    private fun handleRefreshingScreenState() {
        // Flags and views match the Loading state: the list is emptied, the loading view is shown
        // and the swipe is disabled.
        isLoading = true
        hasLoadedAllItems = true

        with(binding) {
            list.isVisible = true
            swipeRefreshLayout.isEnabled = false
            swipeRefreshLayout.isRefreshing = false
            loadingView.isVisible = true
            nothingFoundView.isVisible = false
            errorView.root.isVisible = false
        }

        updateItems(emptyList())
    }

    private fun handleLoadingScreenState() {
        // Both flags are true, so Paginate requests nothing until the first page has arrived.
        isLoading = true
        hasLoadedAllItems = true

        with(binding) {
            list.isVisible = true
            swipeRefreshLayout.isEnabled = false
            swipeRefreshLayout.isRefreshing = false
            loadingView.isVisible = true
            nothingFoundView.isVisible = false
            errorView.root.isVisible = false
        }

        updateItems(emptyList())
    }

    /**
     * The list is hidden but its items are not cleared; the error view's repeat button calls
     * onRetryClicked.
     */
    private fun handleErrorScreenState() {
        isLoading = false
        hasLoadedAllItems = true

        with(binding) {
            list.isVisible = false
            swipeRefreshLayout.isEnabled = false
            swipeRefreshLayout.isRefreshing = false
            loadingView.isVisible = false
            nothingFoundView.isVisible = false
            errorView.root.isVisible = true
        }
    }

    private fun updateCargosList(
        screenData: MyTradesScreenData,
    ) {
        // The favorites permission is read again on each render, so the generated items always use
        // the current value.
        val allowFavorites = myTradesViewModel.isAllowFavorites
        val listItems =
            generator.createListItems(
                cargos = screenData.cargos,
                cargosDisplaySettings = screenData.cargosDisplaySettings,
                isAllowFavorites = allowFavorites,
            )
        updateItems(listItems)
    }

    private fun updateItems(items: List<ListItem>) {
        // The adapter is updated in a runnable posted to the list; by the time it runs the adapter
        // may be null after onDestroyView, so the update is skipped.
        binding.list.post {
            adapter?.updateItems(items)
        }
    }
}
