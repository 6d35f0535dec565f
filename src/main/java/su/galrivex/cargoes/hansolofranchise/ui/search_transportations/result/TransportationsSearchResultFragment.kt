/*
 * Shows the paged results of a transportation search and opens request details when an item is
 * clicked. onViewCreated builds the message shower, adapter and Paginate helper, then collects the
 * view model's state and event flows while the view is at least STARTED. Each state first resets
 * the paging flags and overlays, then a handler sets what it needs and turns screen data into list
 * items through the generator. Paginate reads the two flags to decide whether to call
 * viewModel.onLoadMore, so they must track the latest state. View-bound helpers are dropped in
 * onDestroyView.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.result

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.paginate.Paginate
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.TransportationsSearchResultFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.TransportationsSearchResultAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.TransportationsSearchResultGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.LoadingListItemCreator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.transportation.TransportationViewHolder

class TransportationsSearchResultFragment : BaseNavigationFragment(
    R.layout.transportations_search_result_fragment
), TransportationViewHolder.TransportationViewHolderListener {

    private val navArgs by navArgs<TransportationsSearchResultFragmentArgs>()
    private val binding by viewBinding(TransportationsSearchResultFragmentBinding::bind)

    /**
     * The factory reads searchType from the navigation arguments, so the view model is only built
     * on first access, once arguments exist.
     */
    internal val viewModel: TransportationsSearchResultViewModel by viewModels {
        TransportationsSearchResultViewModelFactory(navArgs.searchType)
    }

    private val generator = TransportationsSearchResultGenerator()

    /**
     * Adapter and messages belong to the current view: set in onViewCreated, set to null in
     * onDestroyView, hence the safe calls elsewhere.
     */
    private var adapter: TransportationsSearchResultAdapter? = null
    private var messages: MessagesShower? = null

    internal var paginate: Paginate? = null
    private var isLoadingTransportationsNextPage = false
    /**
     * Starts as true so Paginate treats the list as complete and asks for no page until a state
     * clears it; only handleLoadingNextPageState sets it to false.
     */
    private var hasLoadedAllTransportations = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMessages()
        setupAdapter()
        setupPaginate()
        setupListeners()
        // Collection starts last because the state handlers use the adapter, paginate and messages
        // created just above.
        observeStateAndEvents()
    }

    /**
     * Releasing view-bound objects before super keeps them from outliving the destroyed view.
     */
    override fun onDestroyView() {
        adapter = null
        messages = null
        paginate = null
        super.onDestroyView()
    }

    override fun onTransportationClicked(transportation: Transportation) {
        navigateToRequest(transportation)
    }

    private fun setupMessages() {
        this.messages = MessagesShower(
            lifecycleOwner = viewLifecycleOwner,
            view = requireView(),
            layoutInflater = layoutInflater
        )
    }

    private fun setupAdapter() = with(binding) {
        this@TransportationsSearchResultFragment.adapter =
            TransportationsSearchResultAdapter(
                layoutInflater = layoutInflater,
                transportationViewHolderListener = this@TransportationsSearchResultFragment
            ).also { adapter ->
                ListExtension(list).setAdapter(adapter)
            }
    }

    private fun setupPaginate() = with(binding) {
        this@TransportationsSearchResultFragment.paginate = Paginate
            .with(
                list,
                object : Paginate.Callbacks {
                    // Paginate calls this when the list nears its end, but only while isLoading is
                    // false and hasLoadedAllItems is false.
                    override fun onLoadMore() {
                        viewModel.onLoadMore()
                    }

                    override fun isLoading(): Boolean {
                        return isLoadingTransportationsNextPage
                    }

                    override fun hasLoadedAllItems(): Boolean {
                        return hasLoadedAllTransportations
                    }
                }
            )
            .setLoadingTriggerThreshold(TRANSPORTATIONS_LOADING_TRIGGER_THRESHOLD)
            .setLoadingListItemCreator(
                LoadingListItemCreator(layoutInflater = layoutInflater)
            )
            .addLoadingListItem(true)
            .build()
    }

    private fun setupListeners() = with(binding) {
        errorView.repeatButton.setOnClickListener {
            viewModel.onRepeatButtonClicked()
        }
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and launched again
            // when it returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    private suspend fun observeState() {
        viewModel.getScreenStateFlow().collect { screenState ->
            setupInitialState()
            // Because the reset runs first, each handler only turns on what it shows; a state
            // matched by else leaves overlays hidden and paging stopped.
            when (screenState) {
                is TransportationsSearchResultScreenState.Loading -> {
                    handleLoadingState()
                }
                is TransportationsSearchResultScreenState.Success -> {
                    handleSuccessState(screenState)
                }
                is TransportationsSearchResultScreenState.Error -> {
                    handleErrorState(screenState)
                }
                is TransportationsSearchResultScreenState.LoadingNextPage -> {
                    handleLoadingNextPageState(screenState)
                }
                else -> Unit
            }
        }
    }

    private suspend fun observeEvents() {
        viewModel.getScreenEventFlow().collect { screenEvent ->
            if (screenEvent is TransportationsSearchResultScreenEvent.LoadingError) {
                handleTransportationsLoadingErrorEvent(screenEvent)
            }
        }
    }

    private fun setupInitialState() {
        isLoadingTransportationsNextPage = false
        // Default to "nothing more to load" so a stale true from an earlier LoadingNextPage cannot
        // trigger more requests.
        hasLoadedAllTransportations = true

        binding.loadingView.isVisible = false
        binding.errorView.root.isVisible = false
    }

    private fun handleLoadingState() {
        binding.loadingView.isVisible = true
    }

    private fun handleSuccessState(screenState: TransportationsSearchResultScreenState.Success) {
        val screenData = screenState.screenData

        val isAllLoaded = screenData.isAllTransportationsLoaded
        val isLoadingFailed = screenData.isTransportationsNextPageLoadingFailed

        // A failed next page counts as loaded too, so Paginate stops retrying on every scroll.
        // Example: isAllLoaded false, isLoadingFailed true gives true here, and paging is then
        // stopped until the user scrolls.
        hasLoadedAllTransportations = (isAllLoaded || isLoadingFailed)

        // The list is refreshed before pagination is stopped, so the items that arrived stay
        // visible either way.
        updateListWithScreenData(screenData)

        if (isLoadingFailed) {
            stopAndResetPagination(isAllLoaded)
        }
    }

    private fun handleErrorState(screenState: TransportationsSearchResultScreenState.Error) {
        binding.errorView.root.isVisible = true
        // The error overlay with its repeat button and a message for the same error are shown
        // together.
        messages?.showMessageByExecutionError(screenState.error)
    }

    private fun handleLoadingNextPageState(
        screenState: TransportationsSearchResultScreenState.LoadingNextPage
    ) {
        // isLoading true keeps Paginate from calling onLoadMore again while this page is in
        // flight; hasLoadedAll false keeps the loading row shown.
        isLoadingTransportationsNextPage = true
        hasLoadedAllTransportations = false

        updateListWithScreenData(screenState.screenData)
    }

    private fun handleTransportationsLoadingErrorEvent(
        screenEvent: TransportationsSearchResultScreenEvent.LoadingError
    ) {
        messages?.showMessageByExecutionError(screenEvent.error)
    }

    private fun updateListWithScreenData(screenData: TransportationsSearchResultScreenData) {
        val items = generator.createListItems(screenData)
        adapter?.updateItems(items)
    }

    /**
     * Turns paging off and waits for the next scroll state change to turn it back on, so a failed
     * page is only requested again after the user scrolls. Example: with isAllLoaded false, the
     * first drag removes the listener, tells the view model, and calls setHasMoreDataToLoad(true).
     */
    private fun stopAndResetPagination(isAllLoaded: Boolean) {
        val list = binding.list

        paginate?.setHasMoreDataToLoad(false)
        list.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Removing the listener on its first call makes it fire once; without this,
                    // each later scroll would notify the view model again.
                    list.removeOnScrollListener(this)

                    viewModel.onUserScrolledListAfterTransportationsNextPageLoadingFailed()
                    // Paging resumes only if the data was not already complete.
                    paginate?.setHasMoreDataToLoad(isAllLoaded.not())
                }
            }
        )
    }

    private fun navigateToRequest(transportation: Transportation) {
        // Opens request details with the transportation's id and number, using the TRANSPORTATION
        // request type.
        navigate(
            action = TransportationsSearchResultFragmentDirections
                .actionTransportationsSearchResultToRequestDetails(
                    requestId = transportation.id,
                    requestNumber = transportation.number,
                    requestType = RequestType.TRANSPORTATION
                )
        )
    }

    private companion object {
        const val TRANSPORTATIONS_LOADING_TRIGGER_THRESHOLD = 4
    }
}
