/*
 * Shows one tab's transportations list with a horizontal row of status chips, driven by a view
 * model's screen-state flow and one-off event flow. Each collected state first passes through
 * setupInitialState, which resets all views and both pagination flags, and then through the
 * handler for that state. The handler shows the matching container and rebuilds adapter items with
 * TransportationsGenerator. Paginate reads the two flags to decide when to call
 * viewModel.onLoadMore. Taps on view holders come back through the listener interfaces and lead to
 * navigation, analytics or view model calls.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.paginate.Paginate
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.my_cargoes.MyCargoesAnalytics
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.TransportationsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.transportations.TransportationStatusesAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.transportations.TransportationsAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.transportations.TransportationsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.ChipViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.LoadingListItemCreator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.transportation.ObligatoryTransportationViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.transportation.ShowAllObligatoryTransportationsViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.transportation.TransportationViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.transportations.screen.TransportationsSharedViewModel
import su.galrivex.cargoes.hansolofranchise.ui.transportations.screen.TransportationsTabsFragmentDirections
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toEmptyListImage

class TransportationsFragment :
    BaseNavigationFragment(R.layout.transportations_fragment),
    TransportationViewHolder.TransportationViewHolderListener,
    ObligatoryTransportationViewHolder.ObligatoryTransportationViewHolderListener,
    ChipViewHolder.ChipViewHolderListener,
    ShowAllObligatoryTransportationsViewHolder.ShowAllObligatoryTransportationsViewHolderListener {

    /**
     * Read from the arguments on every access; newInstance is what puts the value there, so a
     * fragment built another way fails here on first use.
     */
    private val transportationsType: TransportationsType
        get() = requireArguments().get(TRANSPORTATIONS_TYPE_KEY) as TransportationsType
    /**
     * The factory receives the tab's type, so each tab instance gets its own view model scoped to
     * this fragment.
     */
    private val viewModel: TransportationsViewModel by viewModels { TransportationsViewModelFactory(transportationsType) }
    /**
     * Scoped to the parent fragment, so every tab nested in the same parent shares one instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val sharedViewModel: TransportationsSharedViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val binding by viewBinding(TransportationsFragmentBinding::bind)
    private var paginate: Paginate? = null
    private val generator = TransportationsGenerator()

    private var messagesShower: MessagesShower? = null

    private var statusesAdapter: TransportationStatusesAdapter? = null
    private var transportationsAdapter: TransportationsAdapter? = null

    /**
     * Only the state handlers and setupInitialState write these two flags; Paginate reads them
     * through its callbacks.
     */
    private var isLoadingTransportationsNextPage = false
    /**
     * Starts as true so Paginate does not request pages before the first Success or
     * LoadingNextPage state.
     */
    private var hasLoadedAllTransportations = true

    /**
     * initLists must run before bindPaginate, because Paginate attaches to the list and its
     * adapter, which initLists sets. messagesShower is created before observing, since the state
     * and event handlers use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messagesShower = MessagesShower(viewLifecycleOwner, view, layoutInflater)
        initLists()
        bindPaginate()
        setupListeners()
        observeStateAndEvents()
    }

    /**
     * Clears view-bound helpers so they do not outlive the view; callers use safe calls, so
     * updates arriving afterwards are dropped.
     */
    override fun onDestroyView() {
        statusesAdapter = null
        transportationsAdapter = null
        messagesShower = null
        paginate = null

        super.onDestroyView()
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view falls below STARTED and are relaunched
            // when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeState() {
        // The reset runs before every handler, so a handler only changes what differs from the
        // defaults. For example, Error leaves isLoading false and hasLoadedAll true, so Paginate
        // stops asking for pages.
        viewModel.screenStateFLow.collect { state ->
            setupInitialState()

            when (state) {
                is TransportationsScreenState.Loading -> handleLoadingState(state)
                is TransportationsScreenState.Success -> handleSuccessState(state)
                is TransportationsScreenState.Error -> handleErrorState(state)
                is TransportationsScreenState.Empty -> handleEmptyState(state)
                is TransportationsScreenState.LoadingNextPage -> handleLoadingNextPageState(state)
                TransportationsScreenState.Anonymous -> handleAnonymousState()
                // Initial keeps the reset defaults only.
                TransportationsScreenState.Initial -> Unit
            }
        }
    }

    /**
     * Hides both lists so that only the anonymous container is visible; the registry button
     * listener was already set by the reset.
     */
    private fun handleAnonymousState() {
        binding.run {
            statusesList.isVisible = false
            swipeRefreshView.isVisible = false

            anonymousContainer.root.isVisible = true
        }
    }

    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { event ->
            when (event) {
                is TransportationsScreenEvent.LoadingError -> handleTransportationsLoadingErrorEvent(event)
                is TransportationsScreenEvent.TransportationsToCheckUpdated -> handleTransportationsToCheckUpdatedEvent(event)
                is TransportationsScreenEvent.ObligatoryRequestsLoadingError -> handleObligatoryRequestsLoadingError()
                is TransportationsScreenEvent.ShowRegistryScreen -> openRegistryScreen(event.registryUrl)
            }
        }
    }

    private fun openRegistryScreen(registryUrl: String) {
        ExternalActions.openExternalApp(requireContext(), registryUrl)
    }

    /**
     * Defaults: content and chips visible, all overlays hidden, and pagination blocked until a
     * handler reopens it.
     */
    private fun setupInitialState() {
        isLoadingTransportationsNextPage = false
        hasLoadedAllTransportations = true
        binding.loadingView.isVisible = false
        binding.errorView.root.isVisible = false
        binding.swipeRefreshView.isVisible = true
        binding.statusesList.isVisible = true
        binding.statusSelectingDisableView.isVisible = false
        binding.emptyTransportationContainer.root.isVisible = false
        binding.anonymousContainer.root.isVisible = false
        binding.run {
            anonymousContainer.registryButton.setOnClickListener {
                viewModel.onRegistryButtonClick()
            }
        }
    }

    /**
     * Chips stay visible only when filtering is enabled. The disable view is shown only in this
     * state, and the next reset hides it again. The chips are still refreshed so that the selected
     * status is shown during loading.
     */
    private fun handleLoadingState(state: TransportationsScreenState.Loading) {
        val screenData = state.data

        binding.run {
            swipeRefreshView.isVisible = false
            loadingView.isVisible = true
            statusesList.isVisible = screenData.isFilterEnabled
            statusSelectingDisableView.isVisible = true
            emptyTransportationContainer.root.isVisible = false
            anonymousContainer.root.isVisible = false
        }

        updateTransportationStatuses(screenData)
    }

    /**
     * Leaves isLoadingTransportationsNextPage false from the reset, so Paginate may load again
     * unless hasLoadedAll blocks it.
     */
    private fun handleSuccessState(state: TransportationsScreenState.Success) {
        binding.run {
            emptyTransportationContainer.root.isVisible = false
            anonymousContainer.root.isVisible = false
        }

        val screenData = state.data
        binding.statusesList.isVisible = screenData.isFilterEnabled

        val isAllTransactionsLoaded = screenData.isAllTransportationsLoaded
        val isTransactionsNextPageLoadingFailed = screenData.isTransportationsNextPageLoadingFailed
        // For example, all loaded false and next page failed true gives true, so Paginate stops at
        // once; stopAndResetPagination then reopens paging after the user scrolls.
        hasLoadedAllTransportations =
            isAllTransactionsLoaded || isTransactionsNextPageLoadingFailed

        updateListsWithScreenData(screenData)

        if (isTransactionsNextPageLoadingFailed) {
            stopAndResetPagination(isAllTransactionsLoaded)
        }
    }

    /**
     * The error view's repeat button calls onRefreshed, as set in setupListeners.
     */
    private fun handleErrorState(state: TransportationsScreenState.Error) {
        binding.run {
            swipeRefreshView.isVisible = false
            errorView.root.isVisible = true
            statusesList.isVisible = false
        }

        messagesShower?.showMessageByExecutionError(state.error)
    }

    /**
     * The transportations list is not updated here; the swipe container holding it is hidden
     * instead.
     */
    private fun handleEmptyState(state: TransportationsScreenState.Empty) {
        val screenData = state.data
        binding.statusesList.isVisible = screenData.isFilterEnabled
        binding.swipeRefreshView.isVisible = false

        val transportationsType = screenData.transportationsType
        binding.run {
            emptyTransportationContainer.root.isVisible = true
            anonymousContainer.root.isVisible = false
            // The empty picture depends on the tab type carried in the screen data.
            emptyTransportationContainer.emptyImage.setImageResource(transportationsType.toEmptyListImage())
        }

        updateTransportationStatuses(screenData)
    }

    /**
     * Loading true and all-loaded false let Paginate show its loading row without calling
     * onLoadMore again. The list is redrawn with the items already loaded.
     */
    private fun handleLoadingNextPageState(state: TransportationsScreenState.LoadingNextPage) {
        isLoadingTransportationsNextPage = true
        hasLoadedAllTransportations = false

        updateListsWithScreenData(state.data)
    }

    private fun handleTransportationsLoadingErrorEvent(event: TransportationsScreenEvent.LoadingError) {
        messagesShower?.showMessageByExecutionError(event.error)
    }

    /**
     * Passes the tab's type together with the list, so the shared view model can tell which tab
     * reported it.
     */
    private fun handleTransportationsToCheckUpdatedEvent(event: TransportationsScreenEvent.TransportationsToCheckUpdated) {
        sharedViewModel.onTransportationsToCheckUpdated(
            event.transportationsType,
            event.transportations
        )
    }

    private fun handleObligatoryRequestsLoadingError() {
        val errorMessage =
            ResourcesUtils.getString(R.string.error_obligatory_requests_loading)
        messagesShower?.showErrorMessage(errorMessage)
    }

    private fun updateListsWithScreenData(screenData: TransportationsScreenData) {
        updateTransportations(screenData)
        updateTransportationStatuses(screenData)
    }

    /**
     * With filtering disabled the chip adapter keeps its old items, and the handlers hide the chip
     * list.
     */
    private fun updateTransportationStatuses(screenData: TransportationsScreenData) {
        if (!screenData.isFilterEnabled)
            return

        val transportationStatusesItems = generator.createTransportationStatusesItems(
            screenData.transportationStatuses,
            screenData.selectedTransportationStatus
        )
        statusesAdapter?.updateItems(transportationStatusesItems)
    }

    private fun updateTransportations(screenData: TransportationsScreenData) {
        val items = generator.createTransportationListItems(screenData)
        transportationsAdapter?.updateItems(items)
    }

    private fun initLists() {
        setupTransportationsAdapter()
        setupTransportationStatusesAdapter()
    }

    private fun setupTransportationsAdapter() {
        // The fragment is passed three times because it implements a separate listener for each
        // kind of view holder.
        val transportationsAdapter = TransportationsAdapter(layoutInflater, this, this, this)
        this.transportationsAdapter = transportationsAdapter
        with(
            ListExtension(
                binding.transportationsList
            )
        ) {
            setAdapter(transportationsAdapter)
        }
    }

    private fun setupTransportationStatusesAdapter() {
        val statusesAdapter = TransportationStatusesAdapter(layoutInflater, this)
        this.statusesAdapter = statusesAdapter
        // Horizontal, not reversed, so the chips scroll sideways in order.
        val statusesListManager = LinearLayoutManager(null, RecyclerView.HORIZONTAL, false)
        with(
            ListExtension(
                binding.statusesList
            )
        ) {
            setLayoutManager(statusesListManager)
            setAdapter(statusesAdapter)
        }
    }

    private fun setupListeners() {
        // The spinner is stopped at once; progress is then shown by whatever state the view model
        // emits.
        binding.swipeRefreshView.setOnRefreshListener {
            viewModel.onRefreshed()
            binding.swipeRefreshView.isRefreshing = false
        }
        binding.errorView.repeatButton.setOnClickListener {
            viewModel.onRefreshed()
        }
        binding.emptyTransportationContainer.emptyRepeatButton.setOnClickListener {
            viewModel.onRefreshed()
        }
    }

    /**
     * Paginate calls onLoadMore when the user scrolls within the threshold of the list end, but
     * only while isLoading is false and hasLoadedAllItems is false. It appends a row built by
     * LoadingListItemCreator while loading.
     */
    private fun bindPaginate() {
        paginate = Paginate
            .with(binding.transportationsList, object : Paginate.Callbacks {
                override fun onLoadMore() {
                    viewModel.onLoadMore()
                }

                override fun isLoading(): Boolean {
                    return isLoadingTransportationsNextPage
                }

                override fun hasLoadedAllItems(): Boolean {
                    return hasLoadedAllTransportations
                }
            })
            .setLoadingTriggerThreshold(TRANSPORTATIONS_LOADING_TRIGGER_THRESHOLD)
            .setLoadingListItemCreator(LoadingListItemCreator(layoutInflater))
            .addLoadingListItem(true)
            .build()
    }

    /**
     * After a failed next-page load, paging is switched off so onLoadMore is not called again
     * right away. The first scroll-state change after that reports the scroll to the view model
     * and reopens paging unless everything is already loaded.
     */
    private fun stopAndResetPagination(isAllTransactionsLoaded: Boolean) {
        paginate?.setHasMoreDataToLoad(false)

        val list = binding.transportationsList

        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Removing itself makes this a one-shot listener; the captured
                // isAllTransactionsLoaded is the value from the Success state that added it.
                list.removeOnScrollListener(this)

                viewModel.onUserScrolledListAfterTransportationsNextPageLoadingFailed()
                // Example: if isAllTransactionsLoaded is false, this passes true and paging
                // resumes; if it is true, paging stays off.
                paginate?.setHasMoreDataToLoad(!isAllTransactionsLoaded)
            }
        })
    }

    //region Listeners
    override fun onTransportationClicked(transportation: Transportation) {
        // The analytics event depends on the tab type, so it is sent before navigating away.
        sendCargoItemAnalyticsEvent(transportation.id)

        navigateToTransportationFragment(transportation, RequestType.TRANSPORTATION)
    }

    override fun onObligatoryTransportationClicked(transportation: Transportation) {
        MyCargoesAnalytics.sendObligatoryCargoItemEvent(transportation.id)

        // Uses the cargo package's RequestType, written in full because the request package's
        // RequestType is imported under the same name.
        navigate(
            MainNavigationDirections.actionToCargoRequest(
                transportation.id,
                su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType.Obligatory
            )
        )
    }

    /**
     * The view model decides the outcome; nothing changes on screen until it emits a new state or
     * event.
     */
    override fun onShowAllObligatoryTransportationsClicked() {
        viewModel.onShowAllObligatoryTransportationsClicked()
    }

    /**
     * The chip id is passed on unchanged, including null.
     */
    override fun onChipSelected(chipId: String?) {
        viewModel.onTransportationStatusSelected(chipId)
    }
    //endregion

    private fun navigateToTransportationFragment(
        transportation: Transportation,
        requestType: RequestType
    ) {
        // Goes through the tabs fragment's directions, so this fragment must be hosted in that
        // navigation destination.
        navigate(
            TransportationsTabsFragmentDirections.actionTransportationsTabsToRequestDetails(
                transportation.id,
                transportation.number,
                requestType
            )
        )
    }

    /**
     * Each of the three tab types maps to its own analytics call; CANCELED sends the rejected-tab
     * event.
     */
    private fun sendCargoItemAnalyticsEvent(itemIndex: String) {
        when (transportationsType) {
            TransportationsType.ACTIVE -> MyCargoesAnalytics.sendActiveTabCargoItemEvent(itemIndex)
            TransportationsType.COMPLETED -> MyCargoesAnalytics.sendCompletedTabCargoItemEvent(
                itemIndex
            )
            TransportationsType.CANCELED -> MyCargoesAnalytics.sendRejectedTabCargoItemEvent(
                itemIndex
            )
        }
    }

    companion object {
        /**
         * Used as the number of remaining items before the list end that triggers the next page
         * load.
         */
        private const val TRANSPORTATIONS_LOADING_TRIGGER_THRESHOLD = 4
        private const val TRANSPORTATIONS_TYPE_KEY = "TRANSPORTATIONS_TYPE"

        /**
         * Lets Java callers use newInstance without naming Companion.
         */
        @JvmStatic
        fun newInstance(transportationsType: TransportationsType) =
            TransportationsFragment().apply {
                // The type is stored as Serializable under the same key the transportationsType
                // getter reads.
                arguments = Bundle().also { args ->
                    args.putSerializable(TRANSPORTATIONS_TYPE_KEY, transportationsType)
                }
            }
    }
}
