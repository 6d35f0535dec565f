/*
 * Shows one fuel account's details and a paged list of its transactions, drawn from a view model's
 * screen-state flow and one-off event flow. onViewCreated builds the adapter, Paginate, the
 * message shower and click listeners. State and event collection starts only from onCreateMenu,
 * after the filters icon is bound. Each state first resets the screen through setupInitialState;
 * its handler then sets visibility, swipe-refresh, the filter icon and the rebuilt list. Filters
 * go out as NavObjectStore JSON plus a navigation action, and come back as a "FILTERS_RESULT"
 * fragment result.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.paginate.Paginate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionsFilters
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.FuelAccountDetailsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.databinding.IconWithBadgeViewBinding
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.filters.TransactionsFiltersScreenData
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.fuel_account_details.FuelAccountDetailsAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.fuel_account_details.FuelAccountDetailsListItemsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ButtonViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.LoadingListItemCreator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.fuel_account_details.TransactionViewHolder
import su.galrivex.cargoes.hansolofranchise.utils.showActionBar

/**
 * Receives button and transaction clicks from the adapter's view holders, and supplies the filters
 * menu as a MenuProvider.
 */
class FuelAccountDetailsFragment :
    BaseNavigationFragment(R.layout.fuel_account_details_fragment),
    ButtonViewHolder.ButtonViewHolderListener,
    TransactionViewHolder.TransactionViewHolderListener,
    MenuProvider {

    private val binding by viewBinding(FuelAccountDetailsFragmentBinding::bind)
    /**
     * args.id is used twice: it creates the view model and becomes the replenishment dialog's
     * contractId.
     */
    private val args by navArgs<FuelAccountDetailsFragmentArgs>()
    internal val viewModel: FuelAccountDetailsViewModel by viewModels {
        FuelAccountDetailsViewModelFactory(args.id)
    }

    /**
     * Assigned in setupList and cleared in onDestroyView, so it never outlives the view.
     */
    private var adapter: FuelAccountDetailsAdapter? = null

    /**
     * Stays null until onCreateMenu binds the filters action view, so every state handler reaches
     * it through ?..
     */
    private var filtersIconViewBinding: IconWithBadgeViewBinding? = null

    /**
     * Paginate's isLoading callback reads this flag. Only handleLoadingTransactionsNextPageState
     * sets it to true, and setupInitialState sets it back to false on every state.
     */
    private var isLoadingTransactionsNextPage = false
    internal var paginate: Paginate? = null
    /**
     * Starts true, so Paginate requests no page before a state arrives. It becomes false only in
     * LoadingTransactionsNextPage, or in a Success whose data is neither fully loaded nor marked
     * as a failed page load.
     */
    private var hasLoadedAllTransactions = true

    private var messagesShower: MessagesShower? = null

    /**
     * Kept so that a repeated onCreateMenu cancels the earlier collectors instead of running a
     * second pair.
     */
    private var stateAndEventsJob: Job? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is bound to the view lifecycle at RESUMED. onCreateMenu, and with it state
        // observation, therefore runs only once the view is resumed.
        activity?.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        showActionBar()
        setupFragmentResultListener()
        // setupList runs before bindPaginate so the list already holds its adapter when Paginate
        // is built over it.
        setupList()
        bindPaginate()
        initMessages()
        setupListeners()
    }

    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        menuInflater.inflate(R.menu.fuel_account_detail_menu, menu)
        // The icon is bound before collection starts, so the first state already updates the
        // icon's enabled flag and badge.
        initFiltersButtonMenu(menu)
        observeStateAndEvents()
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Only home has an action, but true is returned for every item, so each selection is
        // reported as handled.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    override fun onMenuClosed(menu: Menu) {
        // The icon binding belongs to the menu's action view, so it is kept until the view is
        // destroyed. Handlers use ?. and do nothing while it is null.
        super.onMenuClosed(menu)
    }

    override fun onDestroyView() {
        adapter = null
        paginate = null
        messagesShower = null
        filtersIconViewBinding = null
        super.onDestroyView()
    }

    override fun onButtonClicked(listItem: ListItem) {
        // Only a button whose id is "REPLENISH" does anything; other ids are ignored.
        when (listItem.id) {
            "REPLENISH" -> {
                navigateToReplenishmentSelectionDialog()
            }
        }
    }

    override fun onTransactionClicked(transactionId: String) {
        // An empty transaction id leads nowhere.
        if (transactionId.isNotEmpty()) {
            navigateToOperationDetails(transactionId)
        }
    }

    /**
     * If the filters item has no action view, the binding stays null and all icon updates are
     * skipped. A click only informs the view model; navigation happens when observeEvents receives
     * ShowTransactionsFilters.
     */
    private fun initFiltersButtonMenu(menu: Menu) {
        (menu.findItem(R.id.filters).actionView)?.let { view ->
            filtersIconViewBinding = IconWithBadgeViewBinding.bind(view)
            filtersIconViewBinding?.iconView?.setImageResource(R.drawable.ic_filters)
            filtersIconViewBinding?.root?.setOnClickListener {
                viewModel.onFiltersButtonClicked()
            }
        }
    }

    private fun setupFragmentResultListener() {
        // Results without the "TRANSACTIONS_FILTERS" key are dropped.
        setFragmentResultListener("FILTERS_RESULT") { _, result ->
            if (result.containsKey("TRANSACTIONS_FILTERS")) {
                onTransactionsFiltersReceived(result)
            }
        }
    }

    private fun onTransactionsFiltersReceived(result: Bundle) {
        // A missing or wrongly typed parcelable returns early, and the view model keeps its
        // current filters.
        val transactionsFilters: TransactionsFilters =
            BundleCompat.getParcelable(
                result,
                "TRANSACTIONS_FILTERS",
                TransactionsFilters::class.java,
            ) ?: return
        viewModel.onFiltersChanged(transactionsFilters)
    }

    private fun setupList() {
        adapter =
            FuelAccountDetailsAdapter(
                layoutInflater = layoutInflater,
                buttonViewHolderListener = this,
                transactionViewHolderListener = this,
            )
        // adapter was assigned non-null on the line above, so the !! cannot fail here.
        ListExtension(binding.list).setAdapter(adapter!!)
    }

    private fun bindPaginate() {
        // Paginate calls onLoadMore when the list scrolls within
        // TRANSACTIONS_LOADING_TRIGGER_THRESHOLD (4) items of its end, but only while isLoading
        // and hasLoadedAllItems both return false. Until all items are loaded, it appends a
        // loading row made by LoadingListItemCreator.
        paginate =
            Paginate
                .with(
                    binding.list,
                    object : Paginate.Callbacks {
                        override fun onLoadMore() {
                            viewModel.onLoadMoreTransactions()
                        }

                        override fun isLoading() = isLoadingTransactionsNextPage

                        override fun hasLoadedAllItems() = hasLoadedAllTransactions
                    },
                ).setLoadingTriggerThreshold(TRANSACTIONS_LOADING_TRIGGER_THRESHOLD)
                .setLoadingListItemCreator(
                    LoadingListItemCreator(layoutInflater),
                ).addLoadingListItem(true)
                .build()
    }

    private fun initMessages() {
        // Bound to the view lifecycle and the root view. It shows only transaction loading errors
        // from the event flow.
        messagesShower =
            MessagesShower(
                lifecycleOwner = viewLifecycleOwner,
                view = requireView(),
                layoutInflater = layoutInflater,
            )
    }

    private fun setupListeners() {
        binding.errorView.repeatButton.setOnClickListener {
            viewModel.onRepeatButtonClicked()
        }
        binding.swipeRefreshView.setOnRefreshListener {
            viewModel.onRefreshTriggered()
        }
    }

    private fun observeStateAndEvents() {
        stateAndEventsJob?.cancel()
        stateAndEventsJob = viewLifecycleOwner.lifecycleScope
            .launch {
                // repeatOnLifecycle starts both collectors each time the view reaches STARTED and
                // cancels them when it drops below. They run as separate child coroutines, so the
                // endless state collect never blocks event handling.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { observeState() }
                    launch { observeEvents() }
                }
            }
    }

    internal suspend fun observeState() {
        viewModel.screenStateFlow.collect { state ->
            setupInitialState()
            when (state) {
                is FuelAccountDetailsScreenState.Initial -> {}
                is FuelAccountDetailsScreenState.Loading -> {
                    handleLoadingState(state)
                }
                is FuelAccountDetailsScreenState.Error -> {
                    handleErrorState(state)
                }
                is FuelAccountDetailsScreenState.Success -> {
                    handleSuccessState(state)
                }
                is FuelAccountDetailsScreenState.LoadingTransactionsNextPage -> {
                    handleLoadingTransactionsNextPageState(state)
                }
                is FuelAccountDetailsScreenState.Refreshing -> {
                    handleRefreshingState(state)
                }
            }
        }
    }

    private fun setupInitialState() {
        // Example: after LoadingTransactionsNextPage leaves the flags at (true, false), the next
        // Success first resets loading to false here and then derives hasLoaded from its data.
        isLoadingTransactionsNextPage = false
        hasLoadedAllTransactions = true

        binding.loadingView.isVisible = false
        binding.errorView.root.isVisible = false
        binding.list.isVisible = true

        filtersIconViewBinding?.root?.isEnabled = false
        filtersIconViewBinding?.badgeView?.isVisible = false
    }

    private fun handleLoadingState(state: FuelAccountDetailsScreenState.Loading) {
        binding.loadingView.isVisible = true
        binding.list.isVisible = false
        binding.swipeRefreshView.isEnabled = false
        binding.swipeRefreshView.isRefreshing = false

        filtersIconViewBinding?.root?.isEnabled = false
        filtersIconViewBinding?.badgeView?.isVisible = state.isFiltersApplied
    }

    private fun handleErrorState(state: FuelAccountDetailsScreenState.Error) {
        binding.errorView.root.isVisible = true
        binding.list.isVisible = false
        binding.swipeRefreshView.isEnabled = false
        binding.swipeRefreshView.isRefreshing = false

        filtersIconViewBinding?.root?.isEnabled = false
        filtersIconViewBinding?.badgeView?.isVisible = state.isFiltersApplied
    }

    private fun handleSuccessState(state: FuelAccountDetailsScreenState.Success) {
        val data = state.data
        val isAllTransactionsLoaded = data.isAllTransactionsLoaded

        // Example: isAllTransactionsLoaded false and isTransactionsNextPageLoadingFailed true give
        // true, so Paginate stops requesting pages until stopAndResetPagination restores it.
        hasLoadedAllTransactions =
            isAllTransactionsLoaded ||
            data.isTransactionsNextPageLoadingFailed

        binding.swipeRefreshView.isEnabled = true
        binding.swipeRefreshView.isRefreshing = false

        filtersIconViewBinding?.root?.isEnabled = true
        filtersIconViewBinding?.badgeView?.isVisible = data.isFiltersApplied

        // The list is redrawn first; pagination is halted after that, and only when the page load
        // failed.
        updateListWithScreenData(screenData = data)

        val isTransactionsNextPageLoadingFailed = data.isTransactionsNextPageLoadingFailed
        if (isTransactionsNextPageLoadingFailed) {
            stopAndResetPagination(isAllTransactionsLoaded = isAllTransactionsLoaded)
        }
    }

    private fun handleLoadingTransactionsNextPageState(state: FuelAccountDetailsScreenState.LoadingTransactionsNextPage) {
        // Together these make Paginate report a load in progress with more items to come, so it
        // triggers no second onLoadMore.
        isLoadingTransactionsNextPage = true
        hasLoadedAllTransactions = false
        binding.swipeRefreshView.isEnabled = false
        binding.swipeRefreshView.isRefreshing = false

        val data = state.data

        filtersIconViewBinding?.root?.isEnabled = true
        filtersIconViewBinding?.badgeView?.isVisible = data.isFiltersApplied

        updateListWithScreenData(screenData = data)
    }

    private fun handleRefreshingState(state: FuelAccountDetailsScreenState.Refreshing) {
        val data = state.data

        binding.swipeRefreshView.isEnabled = true
        binding.swipeRefreshView.isRefreshing = true

        // Filters are disabled while a refresh runs but stay enabled during next-page loading.
        filtersIconViewBinding?.root?.isEnabled = false
        filtersIconViewBinding?.badgeView?.isVisible = data.isFiltersApplied

        updateListWithScreenData(screenData = data)
    }

    private fun updateListWithScreenData(screenData: FuelAccountDetailsScreenData) {
        // A fresh generator rebuilds the whole item list from the screen data on every state that
        // carries data.
        val list = FuelAccountDetailsListItemsGenerator().createDetailsListItems(screenData)
        adapter?.updateItems(list)
    }

    /**
     * Paging is switched off at once. The scroll listener is one-shot: on its first scroll-state
     * change it removes itself, informs the view model and sets hasMoreData to the negation of the
     * isAllTransactionsLoaded captured at failure. Example: false captured means
     * setHasMoreDataToLoad(true), and onLoadMore can fire again.
     */
    private fun stopAndResetPagination(isAllTransactionsLoaded: Boolean) {
        val list = binding.list
        // Pagination resumes only after the user scrolls the list again
        val recyclerViewScrollListener =
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    list.removeOnScrollListener(this)
                    viewModel.onUserScrolledListAfterTransactionsNextPageLoadingFailed()
                    paginate?.setHasMoreDataToLoad(!isAllTransactionsLoaded)
                }
            }
        paginate?.setHasMoreDataToLoad(false)
        list.addOnScrollListener(recyclerViewScrollListener)
    }

    internal suspend fun observeEvents() {
        // Each event is handled once as it arrives, and only while the view is at least STARTED.
        viewModel.screenEventFLow.collect { event ->
            when (event) {
                is FuelAccountDetailsScreenEvent.TransactionsLoadingError -> {
                    handleTransactionsLoadingErrorEvent(event = event)
                }
                is FuelAccountDetailsScreenEvent.ShowTransactionsFilters -> {
                    navigateToTransactionsFilters(event = event)
                }
            }
        }
    }

    private fun handleTransactionsLoadingErrorEvent(event: FuelAccountDetailsScreenEvent.TransactionsLoadingError) {
        messagesShower?.showMessageByExecutionError(event.error)
    }

    private fun navigateToTransactionsFilters(event: FuelAccountDetailsScreenEvent.ShowTransactionsFilters) {
        // With no screen data, nothing happens: no navigation, no message.
        val transactionsFiltersScreenData = createTransactionsFiltersScreenData(event = event) ?: return
        val actions = FuelAccountDetailsFragmentDirections.actionAccountDetailsToFilters()
        try {
            // The store write and the navigation both depend on checkNavigationDirections.
            if (checkNavigationDirections(actions)) {
                // Screen data is handed over through NavObjectStore under the navigation id
                val navObjectId = actions.arguments.getString("id").orEmpty()
                if (navObjectId.isNotEmpty()) {
                    val jsonAdapter = NavObjectStore.getJsonAdapter(TransactionsFiltersScreenData::class.java)
                    val json =
                        runCatching { jsonAdapter.toJson(transactionsFiltersScreenData) }
                            .getOrNull()
                            .orEmpty()
                    if (json.isNotEmpty()) {
                        NavObjectStore.setJson(navObjectId, json)
                    }
                }
                navController.navigate(actions)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun createTransactionsFiltersScreenData(event: FuelAccountDetailsScreenEvent.ShowTransactionsFilters): TransactionsFiltersScreenData? {
        val screenData = event.screenData
        val initialFilters = screenData.initialFilters
        val currentFilters = screenData.appliedFilters
        // Both initial and applied filters must be present; if either is null, no filters screen
        // opens.
        return if (currentFilters != null && initialFilters != null) {
            TransactionsFiltersScreenData(
                transactionTypeForFilters = screenData.transactionTypeForFilters,
                trucks = screenData.trucks,
                initialFilters = initialFilters,
                appliedFilters = currentFilters,
            )
        } else {
            null
        }
    }

    private fun navigateToOperationDetails(transactionId: String) {
        // notificationId is passed as null here.
        val action =
            FuelAccountDetailsFragmentDirections.actionToOperationDetails(
                transactionId = transactionId,
                notificationId = null,
            )
        // Uses the base class navigate, without the checkNavigationDirections guard used for the
        // filters screen.
        navigate(action)
    }

    /**
     * The account id from the navigation args becomes the replenishment dialog's contractId.
     */
    private fun navigateToReplenishmentSelectionDialog() {
        val action =
            MainNavigationDirections.actionToReplenishmentSelectionDialog(
                contractId = args.id,
            )
        navigate(action)
    }

    companion object {
        /**
         * Passed to Paginate as the number of items from the list end at which the next page is
         * requested.
         */
        @Deprecated("Deprecated constant")
        const val TRANSACTIONS_LOADING_TRIGGER_THRESHOLD = 4
    }
}
