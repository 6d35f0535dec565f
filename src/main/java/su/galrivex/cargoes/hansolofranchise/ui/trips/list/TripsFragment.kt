/*
 * Shows one tab of trips, either executing or completed as chosen by the arguments bundle, as a
 * paginated list driven by TripsViewModel's state and event flows. onViewCreated builds the
 * adapter, attaches Paginate to the RecyclerView, wires the retry controls and then collects both
 * flows while the view is at least STARTED. Each new state first resets the views and paging
 * flags, then its handler shows the list, loader, error or empty placeholder. The two paging flags
 * are what Paginate polls to decide whether to call onLoadMore. Loaded events go to the parent's
 * shared view model, and a tapped trip opens request details.
 */
package su.galrivex.cargoes.hansolofranchise.ui.trips.list

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.paginate.Paginate
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.Trip
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.databinding.TripsFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.trips.TripsAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.trips.TripsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.LoadingListItemCreator
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.trip.TripViewHolder.TripViewHolderListener
import su.galrivex.cargoes.hansolofranchise.ui.trips.list.TripsScreenEvent.LoadingError
import su.galrivex.cargoes.hansolofranchise.ui.trips.list.TripsScreenEvent.TripsLoaded
import su.galrivex.cargoes.hansolofranchise.ui.trips.list.TripsScreenState.Empty
import su.galrivex.cargoes.hansolofranchise.ui.trips.list.TripsScreenState.Error
import su.galrivex.cargoes.hansolofranchise.ui.trips.list.TripsScreenState.Loading
import su.galrivex.cargoes.hansolofranchise.ui.trips.list.TripsScreenState.LoadingNextPage
import su.galrivex.cargoes.hansolofranchise.ui.trips.list.TripsScreenState.Success
import su.galrivex.cargoes.hansolofranchise.ui.trips.screen.TripsTabsFragmentDirections
import su.galrivex.cargoes.hansolofranchise.ui.trips.screen.TripsTabsViewModel

/**
 * The fragment is also the row listener given to TripsAdapter, so taps on rows arrive in
 * onTripClicked.
 */
class TripsFragment : BaseNavigationFragment(R.layout.trips_fragment), TripViewHolderListener {

    companion object {
        private const val TRIPS_LOADING_TRIGGER_THRESHOLD = 4
        /**
         * newInstance and getTripsType must both use this key.
         */
        private const val TRIPS_TYPE_PARAM = "TRIPS_TYPE"

        /**
         * The type goes into the arguments bundle, so it is still there when the fragment is
         * recreated and when the view model factory reads it.
         */
        @JvmStatic
        fun newInstance(tripsType: TripsType): TripsFragment {
            val fragment = TripsFragment()
            val args = Bundle()
            args.putSerializable(TRIPS_TYPE_PARAM, tripsType)
            fragment.arguments = args
            return fragment
        }
    }

    private val binding: TripsFragmentBinding by viewBinding(TripsFragmentBinding::bind)

    /**
     * This is scoped to the parent fragment, so the tab fragments under one parent share a single
     * instance.
     */
    private val sharedViewModel: TripsTabsViewModel by viewModels({ requireParentFragment() })

    /**
     * It is created in onViewCreated and cleared in onDestroyView, so calls made through ?.
     * outside the view's lifetime show nothing.
     */
    private var messagesShower: MessagesShower? = null

    @VisibleForTesting
    var paginate: Paginate? = null

    private var adapter: TripsAdapter? = null

    /**
     * Paginate's isLoading callback returns this value, and only the LoadingNextPage state sets it
     * to true.
     */
    private var isLoadingTripsNextPage = false
    /**
     * It starts true, and every state resets it to true, so Paginate stays idle until
     * LoadingNextPage sets it false or Success derives it from the data.
     */
    private var hasLoadedAllTrips = true

    /**
     * The factory reads the trips type from the arguments, so the arguments must be set before
     * this is first accessed.
     */
    @VisibleForTesting
    val viewModel: TripsViewModel by viewModels(
        factoryProducer = { TripsViewModelFactory(getTripsType()) }
    )

    /**
     * The cast fails if the bundle has no value under the key.
     */
    private fun getTripsType() = requireArguments().get(TRIPS_TYPE_PARAM) as TripsType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messagesShower = MessagesShower(viewLifecycleOwner, view, layoutInflater)
        // Paginate wraps the adapter already set on the RecyclerView, so setupAdapter must run
        // before bindPaginate, and the flows are observed last so that the handlers find both
        // objects.
        setupAdapter()
        bindPaginate()
        setupListeners()
        observeStateAndEvents()
    }

    override fun onDestroyView() {
        // View-bound helpers are dropped here so that they do not outlive the view.
        adapter = null
        messagesShower = null
        paginate = null
        super.onDestroyView()
    }

    override fun onTripClicked(trip: Trip) {
        navigateToRequest(trip)
    }

    private fun observeStateAndEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops on STOP and restarts on START. The two child launches let both
            // flows collect at once, because a single collect never returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeState() }
                launch { observeEvents() }
            }
        }
    }

    @VisibleForTesting
    internal suspend fun observeState() {
        viewModel.screenStateFLow.collect { screenState ->
            setupInitialState()

            when (screenState) {
                is Loading -> handleLoadingState()
                is Success -> handleSuccessState(screenState)
                is Error -> handleErrorState(screenState)
                is Empty -> handleEmptyState(screenState)
                is LoadingNextPage -> handleLoadingNextPageState(screenState)
                else -> Unit
            }
        }
    }

    @VisibleForTesting
    internal suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { screenEvent ->
            when (screenEvent) {
                is LoadingError -> handleTripsLoadingErrorEvent(screenEvent)
                is TripsLoaded -> handleTripsLoadedEvent(screenEvent)
            }
        }
    }

    private fun setupInitialState() {
        isLoadingTripsNextPage = false
        hasLoadedAllTrips = true

        binding.apply {
            loadingView.visibility = View.GONE
            errorView.root.visibility = View.GONE
            swipeRefreshView.visibility = View.VISIBLE
        }
    }

    private fun handleLoadingState() {
        binding.apply {
            swipeRefreshView.visibility = View.GONE
            emptyTripsContainer.root.visibility = View.GONE
            loadingView.visibility = View.VISIBLE
        }
    }

    private fun handleSuccessState(state: Success) {
        binding.emptyTripsContainer.root.visibility = View.GONE

        // Suppose a next page fails with isAllTripsLoaded false. Then hasLoadedAllTrips becomes
        // true, so Paginate stops, the trips already loaded stay on screen, and
        // stopAndResetPagination(false) later reopens paging.
        val isAllTripsLoaded = state.data.isAllTripsLoaded
        val isTripsNextPageLoadingFailed = state.data.isTripsNextPageLoadingFailed

        hasLoadedAllTrips = isAllTripsLoaded || isTripsNextPageLoadingFailed

        updateListWithScreenData(state.data)

        if (isTripsNextPageLoadingFailed) {
            stopAndResetPagination(isAllTripsLoaded)
        }
    }

    private fun handleErrorState(state: Error) {
        binding.apply {
            swipeRefreshView.visibility = View.GONE
            emptyTripsContainer.root.visibility = View.GONE
            errorView.root.visibility = View.VISIBLE
        }

        // The error view is shown and a message is also shown through messagesShower.
        messagesShower?.showMessageByExecutionError(state.error)
    }

    private fun handleEmptyState(state: Empty) {
        val tripsType = state.tripsType
        binding.emptyTripsContainer.apply {
            root.visibility = View.VISIBLE
            // The empty state leaves swipeRefreshView visible from setupInitialState, so
            // pull-to-refresh still works over the placeholder.
            emptyImage.setImageResource(getEmptyImageRes(tripsType))
        }
    }

    private fun handleLoadingNextPageState(state: LoadingNextPage) {
        // With isLoading true, Paginate makes no further onLoadMore calls while the page is
        // fetched, and with hasLoadedAllTrips false its loading row stays shown.
        isLoadingTripsNextPage = true
        hasLoadedAllTrips = false

        updateListWithScreenData(state.data)
    }

    private fun handleTripsLoadingErrorEvent(event: LoadingError) {
        messagesShower?.showMessageByExecutionError(event.error)
    }

    private fun handleTripsLoadedEvent(event: TripsLoaded) {
        // The parent fragment learns which tab finished loading.
        sharedViewModel.onTripsLoaded(event.tripsType)
    }

    private fun updateListWithScreenData(screenData: TripsScreenData) {
        // The items are rebuilt from the whole trip list in the screen data and replace the
        // adapter's contents. Nothing is appended.
        val listItems = TripsGenerator().createTripListItems(screenData.trips)
        // Nothing is updated when the view has already been destroyed.
        adapter?.updateItems(listItems)
    }

    private fun setupAdapter() {
        adapter = TripsAdapter(layoutInflater, this)

        // The !! holds because the adapter was assigned on the line above.
        ListExtension(binding.tripsList).setAdapter(adapter!!)
    }

    private fun setupListeners() {
        binding.swipeRefreshView.setOnRefreshListener {
            viewModel.onRefreshed()
            // The swipe spinner is turned off at once, and progress is shown by the Loading state
            // instead.
            binding.swipeRefreshView.isRefreshing = false
        }

        binding.errorView.repeatButton.setOnClickListener {
            viewModel.onRefreshed()
        }

        binding.emptyTripsContainer.emptyRepeatButton.setOnClickListener {
            viewModel.onRefreshed()
        }
    }

    private fun bindPaginate() {
        // Paginate polls the callbacks below and, near the end of the list, calls onLoadMore,
        // which asks the view model for the next page. A loading row created by
        // LoadingListItemCreator is added while paging is active.
        paginate = Paginate.with(binding.tripsList, object : Paginate.Callbacks {
            override fun onLoadMore() {
                viewModel.onLoadMore()
            }

            override fun isLoading(): Boolean = isLoadingTripsNextPage

            override fun hasLoadedAllItems(): Boolean = hasLoadedAllTrips

        })
            .setLoadingTriggerThreshold(TRIPS_LOADING_TRIGGER_THRESHOLD)
            .setLoadingListItemCreator(LoadingListItemCreator(layoutInflater))
            .addLoadingListItem(true)
            .build()
    }

    // Pauses pagination until the user scrolls the list again after a failed next page load.
    private fun stopAndResetPagination(isAllTransactionsLoaded: Boolean) {
        val tripsList = binding.tripsList

        // No further load-more triggers fire while the failure stands.
        paginate?.setHasMoreDataToLoad(false)

        tripsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Any scroll state change counts, including a drag starting.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // The listener removes itself first, so the reset runs once for each failure.
                tripsList.removeOnScrollListener(this)

                // The view model is told that the user has moved on from the failure.
                viewModel.onUserScrolledListAfterTripsNextPageLoadingFailed()

                // For example, if isAllTransactionsLoaded is false, paging is enabled again, and
                // if it is true, paging stays off.
                paginate?.setHasMoreDataToLoad(!isAllTransactionsLoaded)
            }
        })
    }

    private fun navigateToRequest(trip: Trip) {
        val directions = TripsTabsFragmentDirections.actionTripsTabsToRequestDetails(
            trip.id!!,
            trip.number,
            RequestType.TRIP,
            getTripsType() == TripsType.COMPLETED
        )

        navigate(directions)
    }

    private fun getEmptyImageRes(tripsType: TripsType): Int {
        // The when is exhaustive over TripsType, so any new type needs its own branch here.
        return when (tripsType) {
            TripsType.EXECUTING -> R.drawable.ic_no_routes
            TripsType.COMPLETED -> R.drawable.ic_no_archives
        }
    }
}
