/*
 * Drives a paged search-results screen: it loads transportations for one search type page by page,
 * appends each page to an accumulated list and publishes the outcome as screen state. Every load
 * runs in a single coroutine job that cancels any earlier one. A failure becomes a full-screen
 * error when nothing has been loaded yet, or a next-page failure flag plus a one-off event
 * otherwise. State is exposed as a StateFlow holding the latest snapshot, while next-page errors
 * travel through an unlimited channel read as a flow.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.result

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
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationItemsResponseDto
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.transportations.TransportationsModel
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.TransportationsSearchType

class TransportationsSearchResultViewModel(
    private val transportationsModel: TransportationsModel,
    private val searchType: TransportationsSearchType,
) : ViewModel() {

    /**
     * Assigned in initializeScreen, which init calls before anything reads it; it is always
     * replaced through copy and never mutated in place.
     */
    private lateinit var screenData: TransportationsSearchResultScreenData

    private val mutableScreenState = MutableStateFlow<TransportationsSearchResultScreenState>(
        TransportationsSearchResultScreenState.Initial,
    )
    /**
     * An unlimited buffer means send never waits on buffer space, and receiveAsFlow hands each
     * event to one collector only.
     */
    private val screenEventChannel = Channel<TransportationsSearchResultScreenEvent>(Channel.UNLIMITED)

    private var loadTransportationsJob: Job? = null

    init {
        // Starts the first load as soon as the view model is created, so the state moves from
        // Initial to Loading straight away.
        initializeScreen()
    }

    fun getScreenStateFlow(): StateFlow<TransportationsSearchResultScreenState> {
        return mutableScreenState.asStateFlow()
    }

    fun getScreenEventFlow(): Flow<TransportationsSearchResultScreenEvent> {
        return screenEventChannel.receiveAsFlow()
    }

    /**
     * Shows the already loaded items in the LoadingNextPage state, then requests the page that
     * starts after the current list size.
     */
    fun onLoadMore() {
        setScreenStateToLoadingNextPage()
        loadTransportations()
    }

    fun onRepeatButtonClicked() {
        // Rebuilding screenData drops every loaded item, so pagination restarts from the first
        // page.
        initializeScreen()
    }

    fun onUserScrolledListAfterTransportationsNextPageLoadingFailed() {
        resetTransportationsNextPageLoadingError()
    }

    private fun initializeScreen() {
        screenData = TransportationsSearchResultScreenData(
            searchType = searchType,
        )
        setScreenStateToLoading()
        loadTransportations()
    }

    private fun loadTransportations() {
        // Cancelling the previous job lets only the latest request update screenData, so
        // overlapping requests cannot append pages twice or out of order.
        loadTransportationsJob?.cancel()
        loadTransportationsJob = viewModelScope.launch {
            // Computed inside the coroutine, so it reads the list size at the moment the job runs.
            val pagination = createPaginationForNextPage()
            val executionResult = transportationsModel.searchTransportations(searchType, pagination)
            when (executionResult) {
                is ExecutionResult.Success -> onTransportationsLoadedSuccess(executionResult)
                is ExecutionResult.Error -> onTransportationsLoadingFailed(executionResult)
            }
        }
    }

    private fun onTransportationsLoadedSuccess(
        executionResult: ExecutionResult.Success<TransportationItemsResponseDto>,
    ) {
        updateScreenDataWithLoadedTransportations(executionResult)
        setScreenStateToSuccess()
    }

    private fun updateScreenDataWithLoadedTransportations(
        executionResult: ExecutionResult.Success<TransportationItemsResponseDto>,
    ) {
        val transportationsDto = executionResult.data

        val loadedTransportations = transportationsDto.items
        val transportationsTotalCount = transportationsDto.totalCount

        // Builds a new list from the earlier items and appends the new page after them, so a
        // Success snapshot that was already published keeps its old list.
        val transportations = screenData.transportations.toMutableList()
        transportations.addAll(loadedTransportations)

        // A page has arrived, so any earlier next-page failure is cleared.
        screenData = screenData.copy(
            transportations = transportations,
            transportationsTotalCount = transportationsTotalCount,
            isTransportationsNextPageLoadingFailed = false,
        )
    }

    private suspend fun onTransportationsLoadingFailed(
        executionResult: ExecutionResult.Error,
    ) {
        when {
            // With nothing loaded there is no list to keep showing, so the whole screen switches
            // to the error state.
            screenData.isTransportationsEmpty -> {
                setScreenStateToError(executionResult.error)
            }

            else -> onLoadTransportationsNextPageError(executionResult)
        }
    }

    private suspend fun onLoadTransportationsNextPageError(
        executionResult: ExecutionResult.Error,
    ) {
        // The loaded items stay on screen in a Success state that carries the failure flag, and
        // the error goes out once as an event.
        screenData = screenData.copy(isTransportationsNextPageLoadingFailed = true)
        setScreenStateToSuccess()

        sendScreenEvent(TransportationsSearchResultScreenEvent.LoadingError(executionResult.error))
    }

    private fun resetTransportationsNextPageLoadingError() {
        screenData = screenData.copy(isTransportationsNextPageLoadingFailed = false)
        setScreenStateToSuccess()
    }

    private fun setScreenStateToLoading() {
        mutableScreenState.value = TransportationsSearchResultScreenState.Loading
    }

    private fun setScreenStateToSuccess() {
        mutableScreenState.value = TransportationsSearchResultScreenState.Success(screenData)
    }

    private fun setScreenStateToError(error: ExecutionError) {
        mutableScreenState.value = TransportationsSearchResultScreenState.Error(error)
    }

    private fun setScreenStateToLoadingNextPage() {
        mutableScreenState.value = TransportationsSearchResultScreenState.LoadingNextPage(screenData)
    }

    private suspend fun sendScreenEvent(screenEvent: TransportationsSearchResultScreenEvent) {
        screenEventChannel.send(screenEvent)
    }

    /**
     * With 0 items loaded this gives Pagination(1, 16); with 16 loaded it gives Pagination(17,
     * 32).
     */
    private fun createPaginationForNextPage(): Pagination {
        val loadedTransportationsCount = screenData.transportations.size
        val firstItemShiftForNextPage = loadedTransportationsCount + 1
        val lastItemIndexForNextPage = loadedTransportationsCount + PAGE_SIZE

        return Pagination(firstItemShiftForNextPage, lastItemIndexForNextPage)
    }

    private companion object {
        /**
         * Number of items requested in each load.
         */
        const val PAGE_SIZE = 16
    }
}
