/*
 * Loads a paged list of trips of one type from TripsModel and publishes the outcome as a state
 * flow plus one-off events. Creation and refresh reset the accumulated data and load from the
 * first range; load-more appends the next range. Each load cancels the previous job, then derives
 * its range from how many trips are already held. On success the page is appended and the state
 * becomes Empty or Success. On failure the whole screen shows Error only when nothing is loaded;
 * otherwise the list stays visible and a LoadingError event is sent.
 */
package su.galrivex.cargoes.hansolofranchise.ui.trips.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.TripsResponse
import su.galrivex.cargoes.hansolofranchise.model.trips.TripsModel
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType

class TripsViewModel(
    private val tripsType: TripsType,
    private val tripsModel: TripsModel
) : ViewModel() {

    private companion object {
        const val PAGE_SIZE = 16
    }

    /**
     * Assigned by initializeScreen from init, so it is set before any other member reads it.
     */
    private lateinit var screenData: TripsScreenData
    private var loadTripsJob: Job? = null
    /**
     * With unlimited capacity, send never suspends; events queue until the UI collects
     * screenEventFlow, and each event reaches one collector.
     */
    private val screenEventChannel: Channel<TripsScreenEvent> = Channel(Channel.UNLIMITED)
    private val mutableScreenState = MutableStateFlow<TripsScreenState>(TripsScreenState.Initial)

    val screenEventFlow: Flow<TripsScreenEvent> get() = screenEventChannel.receiveAsFlow()
    val screenStateFLow: StateFlow<TripsScreenState> get() = mutableScreenState.asStateFlow()

    init {
        initializeScreen()
    }

    /**
     * LoadingNextPage carries the current data so the already loaded list stays on screen while
     * the next range is fetched.
     */
    fun onLoadMore() {
        setScreenStateToLoadingNextPage()
        loadTrips()
    }

    fun onRefreshed() {
        initializeScreen()
    }

    fun onUserScrolledListAfterTripsNextPageLoadingFailed() {
        resetTripsNextPageLoadingError()
    }

    private fun initializeScreen() {
        screenData = TripsScreenData()
        setScreenStateToLoading()
        loadTrips()
    }

    private fun loadTrips() {
        // Only one load job is tracked; starting a new load, such as a refresh during a pending
        // next-page load, cancels the earlier one.
        loadTripsJob?.cancel()

        loadTripsJob = viewModelScope.launch {
            // Computed inside the coroutine from the current list, which a refresh has already
            // replaced with an empty one.
            val pagination = createPaginationForNextPage()
            when (val result = tripsModel.getTrips(tripsType, pagination)) {
                is ExecutionResult.Success -> onTripsLoadedSuccess(result)
                is ExecutionResult.Error -> onTripsLoadedFailed(result)
            }
        }
    }

    private fun onTripsLoadedSuccess(result: ExecutionResult.Success<TripsResponse>) {
        updateScreenDataWithLoadedTrips(result)

        // Emptiness is checked on the accumulated list, so an empty later page after earlier pages
        // still gives Success.
        if (screenData.isTripsEmpty) {
            setScreenStateToEmpty()
        } else {
            setScreenStateToSuccess()
        }

        sendTripsLoadedEvent()
    }

    private fun updateScreenDataWithLoadedTrips(
        result: ExecutionResult.Success<TripsResponse>
    ) {
        val trips = result.data.trips.orEmpty()
        // Keep the previously known total when the response doesn't carry one
        val totalCount = result.data.totalCount ?: screenData.tripsTotalCount

        // New trips are appended after the existing ones without removing duplicates.
        val allTrips = screenData.trips.toMutableList()
        allTrips.addAll(trips)

        // Passing false clears any earlier next-page error flag once a page loads.
        screenData = screenData.copy(allTrips, totalCount, false)
    }

    private fun onTripsLoadedFailed(result: ExecutionResult.Error) {
        // An empty list means the first page failed, including after a refresh, so the whole
        // screen switches to Error.
        if (screenData.isTripsEmpty) {
            setScreenStateToError(result.error)
        } else {
            onLoadTripsNextPageError(result)
        }
    }

    private fun onLoadTripsNextPageError(errorResult: ExecutionResult.Error) {
        // The true flag travels inside Success so the list can show the error. The flag is cleared
        // by the scroll callback or by the next successful load.
        screenData = screenData.copy(screenData.trips, screenData.tripsTotalCount, true)

        setScreenStateToSuccess()
        sendScreenEvent(TripsScreenEvent.LoadingError(errorResult.error))
    }

    private fun resetTripsNextPageLoadingError() {
        screenData = screenData.copy(screenData.trips, screenData.tripsTotalCount, false)

        setScreenStateToSuccess()
    }

    private fun setScreenStateToLoading() {
        mutableScreenState.value = TripsScreenState.Loading
    }

    private fun setScreenStateToSuccess() {
        mutableScreenState.value = TripsScreenState.Success(screenData)
    }

    private fun setScreenStateToError(error: ExecutionError) {
        mutableScreenState.value = TripsScreenState.Error(error)
    }

    private fun setScreenStateToEmpty() {
        mutableScreenState.value = TripsScreenState.Empty(tripsType)
    }

    private fun setScreenStateToLoadingNextPage() {
        mutableScreenState.value = TripsScreenState.LoadingNextPage(screenData)
    }

    private fun sendTripsLoadedEvent() {
        sendScreenEvent(TripsScreenEvent.TripsLoaded(tripsType))
    }

    private fun sendScreenEvent(event: TripsScreenEvent) {
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }

    /**
     * Ranges follow the held count: with 0 trips the request is (1, 16), with 16 trips it is (17,
     * 32).
     */
    private fun createPaginationForNextPage(): Pagination {
        val currentTripsCount = screenData.trips.count()

        return Pagination(
            currentTripsCount + 1,
            currentTripsCount + PAGE_SIZE
        )
    }
}
