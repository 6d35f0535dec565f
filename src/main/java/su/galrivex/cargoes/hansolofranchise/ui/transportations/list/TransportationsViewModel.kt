/*
 * Drives a paged list of transportations for one TransportationsType, with an optional status
 * filter and a block of obligatory requests. Results are exposed as a StateFlow of screen states
 * and a channel-backed flow of one-shot events. All loaded data lives in screenData, which each
 * state setter snapshots, so screenData must be updated before the matching setter runs. A full
 * initialization reloads statuses, rebuilds screenData, then fetches the first page with
 * obligatory requests and, for completed items, a short check list; later pages are appended using
 * item counts as cursors. Anonymous carriers get only the Anonymous state, with nothing loaded.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationItemsResponseDto
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationsData
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.remote_config.RemoteConfigModel
import su.galrivex.cargoes.hansolofranchise.model.transportations.TransportationsModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.ChipFilter

class TransportationsViewModel(
    transportationsType: TransportationsType,
    private val transportationsModel: TransportationsModel,
    private val userFeaturesModel: UserFeaturesModel,
    private val remoteConfigModel: RemoteConfigModel
) : ViewModel() {

    /**
     * Tracks only the next-page load, so a repeated onLoadMore or a new initialization can cancel
     * it; obligatory-request loads and events are launched without a stored Job.
     */
    private var loadTransportationsJob: Job? = null
    private var initializeScreenJob: Job? = null

    /**
     * With unlimited capacity, send never suspends, so events raised while nobody collects are
     * buffered; receiveAsFlow hands each event to one collector, not to all of them.
     */
    private val screenEventChannel = Channel<TransportationsScreenEvent>(Channel.UNLIMITED)
    private val mutableScreenState =
        MutableStateFlow<TransportationsScreenState>(TransportationsScreenState.Initial)
    /**
     * Holds every loaded row, count and flag; it is replaced through copy and read by the
     * pagination and state helpers.
     */
    private var screenData = TransportationsScreenData(transportationsType = transportationsType)

    val screenEventFlow: Flow<TransportationsScreenEvent>
        get() = screenEventChannel.receiveAsFlow()
    val screenStateFLow: StateFlow<TransportationsScreenState>
        get() = mutableScreenState.asStateFlow()

    /**
     * Loading starts at construction, so the first collector may already see Anonymous or Loading
     * instead of Initial.
     */
    init {
        initializeScreen()
    }

    fun onLoadMore() {
        // LoadingNextPage is published with the current screenData before the request starts, so
        // rows already loaded stay in the state.
        setScreenStateToLoadingNextPage()
        loadTransportations()
    }

    fun onRefreshed() {
        initializeScreen()
    }

    /**
     * Clears the flag set by showTransportationsLoadingNextPageError and republishes Success with
     * the updated data.
     */
    fun onUserScrolledListAfterTransportationsNextPageLoadingFailed() {
        resetTransportationsNextPageLoadingError()
    }

    fun onTransportationStatusSelected(statusName: String?) {
        // A null or unknown statusName matches no status, so the filter becomes null and the
        // reload fetches every status.
        val selectedStatus = screenData.transportationStatuses.firstOrNull { it.value == statusName }
        screenData = screenData.copy(selectedTransportationStatus = selectedStatus)
        // A full reinitialization is used instead of a page load because the loaded rows belong to
        // the old filter and loadTransportationStatuses discards them.
        initializeScreen()
    }

    fun onShowAllObligatoryTransportationsClicked() {
        loadAllObligatoryRequests()
    }

    fun onRegistryButtonClick() {
        viewModelScope.launch {
            // A null URL from remote config is still sent, as an empty string.
            val registryUrl = remoteConfigModel.getRegistryUrl().orEmpty()
            screenEventChannel.send(TransportationsScreenEvent.ShowRegistryScreen(registryUrl))
        }
    }

    private fun initializeScreen() {
        loadTransportationsJob?.cancel()
        // A reload still running would append its rows, loaded for the old status, to the new list.
        initializeScreenJob?.cancel()
        initializeScreenJob = viewModelScope.launch {
            // Anonymous carriers stop here, so no statuses, transportations or checks are
            // requested.
            if (userFeaturesModel.isAnonymousCarrier) {
                setScreenStateToAnonymous()
                return@launch
            }
            // Statuses come first because this step replaces screenData; the Loading state
            // published next then carries the cleared list, and the first page request starts from
            // a count of zero.
            loadTransportationStatuses()
            setScreenStateToLoading()
            loadTransportationsData()
            loadTransportationsToCheck()
        }
    }

    private fun setScreenStateToAnonymous() {
        mutableScreenState.value = TransportationsScreenState.Anonymous
    }

    private suspend fun loadTransportationStatuses() {
        val transportationsType = screenData.transportationsType
        val transportationStatusesResult =
            transportationsModel.getTransportationStatuses(transportationsType)
        // A failed status request becomes an empty list, which turns the filter off instead of
        // failing the screen.
        val transportationStatuses =
            (transportationStatusesResult as? ExecutionResult.Success)?.data.orEmpty()
        val selectedTransportationStatus = screenData.selectedTransportationStatus
        // The previously selected status is kept even if the new list no longer contains it.
        val isTransportationStatusChipVisible = transportationStatuses.size > 1
        // Starts from fresh screen data, dropping previously loaded items
        screenData = TransportationsScreenData(
            transportationStatuses = transportationStatuses,
            selectedTransportationStatus = selectedTransportationStatus,
            isFilterEnabled = isTransportationStatusChipVisible,
            transportationsType = transportationsType
        )
    }

    private suspend fun loadTransportationsData() {
        val transportationsType = screenData.transportationsType
        // With no filter this is an empty list; with a selected status it is a one-element list.
        val transportationStatuses = listOfNotNull(screenData.selectedTransportationStatus)
        // After the reset in loadTransportationStatuses no rows are loaded, so this gives
        // cursorStart 1 and cursorEnd 16.
        val pagination = createPaginationForTransportationsNextPage()

        val result = transportationsModel.getTransportationsAndObligatoryRequests(
            transportationsType = transportationsType,
            transportationStatuses = transportationStatuses,
            pagination = pagination
        )

        // An error replaces the whole screen with Error, which carries no list data, although
        // screenData still holds it.
        if (result is ExecutionResult.Error) {
            setScreenStateToError(result.error)
        } else if (result is ExecutionResult.Success) {
            showTransportationsDataLoaded(result.data)
        }
    }

    private suspend fun loadTransportationsToCheck() {
        val transportationsType = screenData.transportationsType
        // The check list is fetched only for COMPLETED; other types send no event.
        if (transportationsType != TransportationsType.COMPLETED) {
            return
        }

        val transportationStatuses = listOfNotNull(screenData.selectedTransportationStatus)
        // This is a fixed window of items 1 to 2, independent of the pages already loaded; a
        // failure here is ignored.
        val pagination = Pagination(cursorStart = 1, cursorEnd = 2)
        val result = transportationsModel.getTransportations(
            transportationsType = transportationsType,
            transportationStatuses = transportationStatuses,
            pagination = pagination
        )

        if (result is ExecutionResult.Success) {
            showTransportationsToCheckLoaded(result)
        }
    }

    private fun loadTransportations() {
        // Nothing has been appended yet, so a second onLoadMore during a request restarts it with
        // the same cursor.
        loadTransportationsJob?.cancel()
        loadTransportationsJob = viewModelScope.launch {
            // The cursor is computed when the coroutine runs, from the rows in screenData at that
            // moment.
            val pagination = createPaginationForTransportationsNextPage()
            val transportationStatuses = listOfNotNull(screenData.selectedTransportationStatus)

            val transportationsType = screenData.transportationsType
            val result = transportationsModel.getTransportations(
                transportationsType = transportationsType,
                transportationStatuses = transportationStatuses,
                pagination = pagination
            )

            if (result is ExecutionResult.Success) {
                showTransportationsLoaded(result)
            } else if (result is ExecutionResult.Error) {
                showTransportationsLoadingFailed(result)
            }
        }
    }

    private fun loadAllObligatoryRequests() {
        // The loading flag is published at once, before the request; this coroutine is not stored
        // in a Job, so reinitialization does not cancel it.
        showObligatoryRequestsLoading(loading = true)

        viewModelScope.launch {
            // Requests every obligatory request not yet loaded: with 3 of 10 loaded, the cursor
            // runs from 4 to 10.
            val pagination = createPaginationForNotLoadedObligatoryRequests()
            val result = transportationsModel.getObligatoryRequests(pagination = pagination)

            // The flag is cleared before branching, so it ends false on both success and error; on
            // error the Success state keeps the requests already loaded.
            showObligatoryRequestsLoading(loading = false)
            if (result is ExecutionResult.Success) {
                showObligatoryRequestsLoaded(result)
            } else if (result is ExecutionResult.Error) {
                showObligatoryRequestsLoadingError()
            }
        }
    }

    private fun showTransportationsDataLoaded(data: TransportationsData) {
        updateScreenDataWithLoadedTransportations(data.transportations)
        updateScreenDataWithLoadedObligatoryRequests(data.obligatoryRequests)

        // The Empty state appears only when both lists are empty; obligatory requests alone are
        // enough for Success.
        if (screenData.isTransportationsEmpty && screenData.isObligatoryRequestsEmpty) {
            setScreenStateToEmpty()
        } else {
            setScreenStateToSuccess()
        }
    }

    private fun showTransportationsLoaded(
        result: ExecutionResult.Success<TransportationItemsResponseDto>
    ) {
        updateScreenDataWithLoadedTransportations(result.data)

        // Only transportations count here; rows are appended, so this is true only if no page so
        // far returned items.
        if (screenData.isTransportationsEmpty) {
            setScreenStateToEmpty()
        } else {
            setScreenStateToSuccess()
        }
    }

    private fun showTransportationsLoadingFailed(result: ExecutionResult.Error) {
        // With no rows loaded, the failure becomes a full-screen Error; with rows shown, the list
        // stays and the failure becomes a flag plus a one-shot event.
        if (screenData.isTransportationsEmpty) {
            setScreenStateToError(result.error)
        } else {
            showTransportationsLoadingNextPageError(result)
        }
    }

    private fun showTransportationsLoadingNextPageError(result: ExecutionResult.Error) {
        screenData = screenData.copy(isTransportationsNextPageLoadingFailed = true)
        setScreenStateToSuccess()
        // sendScreenEvent launches its own coroutine, so the event is sent after this state
        // update.
        sendScreenEvent(TransportationsScreenEvent.LoadingError(result.error))
    }

    private fun showTransportationsToCheckLoaded(
        result: ExecutionResult.Success<TransportationItemsResponseDto>
    ) {
        val transportationsType = screenData.transportationsType
        // Only the items are forwarded; the response's total count is not used.
        val transportationsToCheck = result.data.items
        sendScreenEvent(
            TransportationsScreenEvent.TransportationsToCheckUpdated(
                transportationsType = transportationsType,
                transportations = transportationsToCheck
            )
        )
    }

    /**
     * Always publishes Success, whatever the previous state was, including Empty or
     * LoadingNextPage.
     */
    private fun showObligatoryRequestsLoading(loading: Boolean) {
        screenData = screenData.copy(isAllObligatoryRequestsLoading = loading)
        setScreenStateToSuccess()
    }

    private fun showObligatoryRequestsLoaded(
        result: ExecutionResult.Success<TransportationItemsResponseDto>
    ) {
        updateScreenDataWithLoadedObligatoryRequests(result.data)
        setScreenStateToSuccess()
    }

    private fun showObligatoryRequestsLoadingError() {
        sendScreenEvent(TransportationsScreenEvent.ObligatoryRequestsLoadingError)
    }

    /**
     * Appends the page to the rows already in screenData, so a fresh first page needs screenData
     * reset beforehand; the total count is overwritten by the latest response.
     */
    private fun updateScreenDataWithLoadedTransportations(data: TransportationItemsResponseDto) {
        val transportations = data.items
        val totalTransportationsCount = data.totalCount

        val loadedTransportations = screenData.transportations.toMutableList()
        loadedTransportations.addAll(transportations)

        val isTransportationStatusChipVisible = screenData.transportationStatuses.size > 1
        val isTransportationsEmpty = loadedTransportations.isEmpty()
        val isTransportationStatusChipEnabled = screenData.selectedTransportationStatus != null
        // While a status is selected the filter stays enabled even for an empty result, so the
        // user can change it; without a selection it needs more than one status and at least one
        // row, e.g. 3 statuses and 0 rows gives false.
        val isTransportationStatusChipActive =
            (isTransportationStatusChipVisible && !isTransportationsEmpty) ||
                    isTransportationStatusChipEnabled

        screenData = screenData.copy(
            transportations = loadedTransportations,
            transportationsTotalCount = totalTransportationsCount,
            isTransportationsNextPageLoadingFailed = false,
            isFilterEnabled = isTransportationStatusChipActive
        )
    }

    private fun updateScreenDataWithLoadedObligatoryRequests(
        obligatoryRequests: TransportationItemsResponseDto?
    ) {
        // A null obligatory part leaves both the list and its total count unchanged.
        if (obligatoryRequests == null) return

        // Requests are appended to those already loaded; the "show all" request asks only for the
        // remaining range, so it extends the first batch.
        val totalObligatoryRequests = screenData.obligatoryRequests + obligatoryRequests.items
        screenData = screenData.copy(
            obligatoryRequests = totalObligatoryRequests,
            obligatoryRequestsTotalCount = obligatoryRequests.totalCount
        )
    }

    private fun resetTransportationsNextPageLoadingError() {
        screenData = screenData.copy(isTransportationsNextPageLoadingFailed = false)
        setScreenStateToSuccess()
    }

    private fun setScreenStateToLoading() {
        mutableScreenState.value = TransportationsScreenState.Loading(
            data = screenData
        )
    }

    private fun setScreenStateToSuccess() {
        mutableScreenState.value = TransportationsScreenState.Success(
            data = screenData
        )
    }

    /**
     * Error holds no screenData, so consumers lose the list while this state is shown.
     */
    private fun setScreenStateToError(error: ExecutionError) {
        mutableScreenState.value = TransportationsScreenState.Error(error = error)
    }

    private fun setScreenStateToEmpty() {
        mutableScreenState.value = TransportationsScreenState.Empty(data = screenData)
    }

    private fun setScreenStateToLoadingNextPage() {
        mutableScreenState.value = TransportationsScreenState.LoadingNextPage(
            data = screenData
        )
    }

    /**
     * Launched in viewModelScope, so an event whose coroutine has not run yet is dropped when the
     * ViewModel is cleared.
     */
    private fun sendScreenEvent(event: TransportationsScreenEvent) {
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }

    private fun createPaginationForNotLoadedObligatoryRequests(): Pagination {
        val obligatoryRequestsCount = screenData.obligatoryRequests.size
        val totalObligatoryRequestsCount = screenData.obligatoryRequestsTotalCount

        return Pagination(
            cursorStart = obligatoryRequestsCount + 1,
            cursorEnd = totalObligatoryRequestsCount
        )
    }

    private fun createPaginationForTransportationsNextPage(): Pagination {
        val alreadyLoadedTransportationsCount = screenData.transportations.size

        // Cursors are 1-based and inclusive: with 32 rows loaded, the next page runs from 33 to
        // 48.
        val itemFrom = alreadyLoadedTransportationsCount + 1
        return Pagination(
            cursorStart = itemFrom,
            cursorEnd = itemFrom + PAGE_SIZE - 1
        )
    }

    private companion object {
        /**
         * Number of items per page; subtracting 1 keeps cursorEnd inclusive.
         */
        const val PAGE_SIZE = 16
    }
}
