/*
 * Keeps a paged list of load requests filtered by one selected status and publishes it as a
 * StateFlow for the screen. Every user action cancels the job in flight and launches a new
 * coroutine. That coroutine sets a transitional state, may fetch the status filters, then asks
 * LoadsModel for one page. The success or error handler then rewrites the state. All changes go
 * through the private screenData copy, and subscribers see it only when updateScreenState pushes
 * it to the flow.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.analytics.screens.load_me.LoadMeAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.loads.LoadRequestCreatedData
import su.galrivex.cargoes.hansolofranchise.core.enums.LoadStatus
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.loads.LoadsFilterRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.loads.LoadsResponse
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.loads.LoadsModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class LoadRequestsViewModel(
    private val loadsModel: LoadsModel = provideModel<LoadsModel>(),
) : ViewModel() {

    private companion object {
        @Deprecated("Use Pagination")
        const val PAGE_SIZE = 16
    }

    /**
     * Holds the single running load. Each launcher cancels it first, so a slower, stale response
     * cannot overwrite the state written by a newer action.
     */
    private var refreshRequestsJob: Job? = null
    /**
     * Working copy of the state. Some steps (updateStatusSelected, loadFilters) change it without
     * publishing, and the next publishing step carries those changes out.
     */
    private var screenData = LoadRequestsScreenData()
    private val mutableScreenState = MutableStateFlow(screenData)
    val screenStateFlow: StateFlow<LoadRequestsScreenData>
        get() = mutableScreenState.asStateFlow()
    /**
     * cursorStart is sent as the offset and cursorEnd as the limit, so this starts at offset 0
     * with a limit of 16.
     */
    private var pagination = Pagination(cursorStart = 0, cursorEnd = PAGE_SIZE)

    init {
        // The first load asks for filters and preselects the InSearch status if the server lists
        // it.
        refreshRequests(applyStatusInSearch = true)
    }

    fun onTryAgain() {
        refreshRequests()
    }

    fun onRefreshByData(data: LoadRequestCreatedData) {
        // A created-data event with no ids triggers no reload.
        if (data.ids.isNotEmpty()) {
            refreshRequests(applyStatusInSearch = true)
        }
    }

    fun onRefresh() {
        refreshRequests(isRefreshing = true)
    }


    fun onChipSelected(status: LoadStatus) {
        LoadMeAnalytics.sendChipSelectedEvent()
        reloadRequestsAndUpdateStatusSelected(status)
    }

    fun hasNextLoadingAvailable(index: Int): Boolean {
        // True only at the last visible row while another page is allowed and none is loading.
        // With 16 items, binding index 15 returns true and index 14 returns false.
        return index == screenData.items.lastIndex &&
            screenData.isNextLoadingAvailable &&
            !screenData.isNextLoadingStarted
    }

    fun startNextLoadRequests() {
        refreshRequestsJob?.cancel()
        refreshRequestsJob = viewModelScope.launch {
            LoadMeAnalytics.sendScrollEvent()
            // The offset becomes the number of items already shown. With 32 items, the next
            // request uses offset 32 and limit 16.
            pagination = createNextPagination()
            setScreenStateToNextLoadingStarted()
            loadRequests(forNext = true)
        }
    }


    private fun refreshRequests(isRefreshing: Boolean = false, applyStatusInSearch: Boolean = false) {
        refreshRequestsJob?.cancel()
        refreshRequestsJob = viewModelScope.launch {
            // Only the offset is reset. The limit stays whatever the last pagination set.
            pagination = pagination.copy(cursorStart = 0)
            setScreenStateToLoading(isRefreshing)
            // Filters are loaded before requests so that a newly preselected status is already in
            // the request body.
            loadFilters(applyStatusInSearch)
            loadRequests()
        }
    }

    private fun reloadRequestsAndUpdateStatusSelected(status: LoadStatus) {
        // Reselecting the current chip neither cancels the running load nor fetches again.
        if (screenData.statusSelected == status) {
            return // do nothing
        }
        refreshRequestsJob?.cancel()
        refreshRequestsJob = viewModelScope.launch {
            pagination = pagination.copy(cursorStart = 0)
            setScreenStateToUpdating()
            updateStatusSelected(status)
            loadRequests()
        }
    }

    private suspend fun loadFilters(applyStatusInSearch: Boolean) {
        // If the filter fetch fails, the previous statuses and selection stay as they were, and
        // the request list still loads.
        when (val result = loadsModel.getFilters()) {
            is ExecutionResult.Error -> {
                // do nothing
            }
            is ExecutionResult.Success -> {
                val statuses = result.data.statuses.orEmpty()
                if (applyStatusInSearch) {
                    // If InSearch is not among the returned statuses, the selection becomes null,
                    // and the request is then sent with an empty status list.
                    screenData = screenData.copy(
                        statusSelected = statuses.firstOrNull {
                            it.status == LoadStatus.InSearch
                        }?.status,
                    )
                }
                screenData = screenData.copy(statuses = statuses) // update filters anyway
            }
        }
    }

    private suspend fun loadRequests(forNext: Boolean = false) {
        val requestBody = createRequestBody()
        // forNext decides whether a failure wipes the list or only stops paging, and whether
        // success appends or replaces.
        when (val result = loadsModel.loadRequests(requestBody)) {
            is ExecutionResult.Error -> onScreenStateError(forNext)
            is ExecutionResult.Success -> onScreenStateSuccess(result, forNext)
        }
    }

    private fun setScreenStateToLoading(isRefreshing: Boolean) {
        screenData = screenData.copy(
            isLoading = !isRefreshing,
            isError = false,
            isUpdating = false,
            isRefreshing = isRefreshing,
            isNextLoadingStarted = false,
            isNextLoadingAvailable = false,
        )
        updateScreenState()
    }

    private fun setScreenStateToError() {
        // A full-load failure also clears items, so the error view does not show stale rows.
        screenData = screenData.copy(
            isLoading = false,
            isError = true,
            isUpdating = false,
            isRefreshing = false,
            isNextLoadingStarted = false,
            isNextLoadingAvailable = false,
            items = emptyList(),
        )
        updateScreenState()
    }

    private fun setScreenStateToUpdating() {
        screenData = screenData.copy(
            isUpdating = true,
            isRefreshing = false,
            isNextLoadingStarted = false,
            isNextLoadingAvailable = false,
        )
        updateScreenState()
    }

    private fun setScreenStateToNextLoadingStarted() {
        screenData = screenData.copy(
            isNextLoadingStarted = true,
        )
        updateScreenState()
    }

    private fun setScreenStateToNextLoadingError() {
        // A failed next page keeps the rows already loaded but turns off further paging until a
        // full reload.
        screenData = screenData.copy(
            isNextLoadingStarted = false,
            isNextLoadingAvailable = false,
        )
        updateScreenState()
    }

    private fun onScreenStateError(forNext: Boolean) {
        if (forNext.not()) {
            setScreenStateToError()
        } else {
            setScreenStateToNextLoadingError()
        }
    }

    private fun onScreenStateSuccess(
        result: ExecutionResult.Success<LoadsResponse>,
        forNext: Boolean,
    ) {
        val newItems = result.data.items.orEmpty()
        // A full page is taken to mean more may follow. Sixteen items allow another page and ten
        // do not. If exactly 16 remain, one more request comes back empty.
        val isNextLoadingAvailable = newItems.size >= PAGE_SIZE
        // Next pages are added after the current items. Any other load replaces them.
        val results = if (forNext) screenData.items + newItems else newItems
        screenData = screenData.copy(
            isLoading = false,
            isError = false,
            isUpdating = false,
            isRefreshing = false,
            isNextLoadingStarted = false,
            isNextLoadingAvailable = isNextLoadingAvailable,
            items = results,
        )
        updateScreenState()
    }

    private fun updateStatusSelected(status: LoadStatus) {
        screenData = screenData.copy(statusSelected = status)
    }

    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    private fun createRequestBody(): LoadsFilterRequestBody {
        return LoadsFilterRequestBody(
            limit = pagination.cursorEnd,
            offset = pagination.cursorStart,
            statuses = listOfNotNull(screenData.statusSelected?.name),
        )
    }

    /**
     * Always resets the limit to PAGE_SIZE, whatever the previous pagination held.
     */
    private fun createNextPagination(): Pagination {
        return Pagination(
            cursorStart = screenData.items.size,
            cursorEnd = PAGE_SIZE,
        )
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and this view model is always returned, which is why the cast
            // is unchecked.
            return LoadRequestsViewModel(
                loadsModel = provideModel(provideDependency())
                    .getModel(LoadsModel::class.java),
            ) as T
        }
    }

}
