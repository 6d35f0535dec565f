/*
 * Loads a paged list of support requests filtered by the selected tab's status, plus the list of
 * request types, and publishes one immutable screen snapshot through a StateFlow. Every change
 * copies screenData and then calls updateScreenState, so screenData holds the state and the flow
 * only mirrors it. First loads, refreshes and next-page loads share one job slot, so starting any
 * of them cancels the one in flight. Loading types has its own job and is skipped when the user
 * feature flag is off.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequestsFilters
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.support.SupportRequestsResponse
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.support.SupportModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class SupportRequestsViewModel(
    private val supportModel: SupportModel,
    private val userFeaturesModel: UserFeaturesModel
) : ViewModel() {

    private companion object {

        /**
         * Serves as both the width of each cursor window and the paging threshold: a response with
         * at least 16 items enables the next-page load.
         */
        const val PAGE_SIZE = 16
    }

    private var loadSupportRequestTypesJob: Job? = null

    private var loadSupportRequestsJob: Job? = null

    /**
     * Initializers run in declaration order, so mutableScreenState below starts from this
     * snapshot.
     */
    private var screenData = SupportRequestsScreenData(
        isSetSupportRequests = isSetSupportRequests()
    )

    private val mutableScreenState = MutableStateFlow(screenData)

    private var pagination: Pagination = Pagination(
        cursorStart = 1,
        cursorEnd = PAGE_SIZE
    )

    /**
     * This block sits after the job fields. If it ran before them, their "= null" initializers
     * would overwrite the jobs launched here.
     */
    init {
        loadSupportRequestTypes()
        loadSupportRequests()
    }

    private fun isSetSupportRequests(): Boolean {
        return userFeaturesModel.isSetSupportRequests
    }

    val screenStateFlow: StateFlow<SupportRequestsScreenData>
        get() = mutableScreenState.asStateFlow()

    fun onTabChanged(index: Int) {
        // Reselecting the current tab does nothing. The new index is not emitted here;
        // setScreenStateToLoading emits it inside the launched load.
        if (screenData.selectedTabIndex == index) return
        screenData = screenData.copy(selectedTabIndex = index)
        loadSupportRequests()
    }

    fun onRefresh() {
        refreshSupportRequest()
    }

    /**
     * Retries both loads. The types load still returns early when the feature flag is off.
     */
    fun onTryAgain() {
        loadSupportRequestTypes()
        loadSupportRequests()
    }

    /**
     * True only when the last bound row is reached, the last page was full and no next load is
     * running. Example: with 16 items, index 15 gives true. Once isNextLoadingStarted is set, it
     * gives false, which prevents duplicate loads. An empty list has lastIndex -1, so no row
     * matches.
     */
    fun hasNextLoadingAvailable(index: Int): Boolean {
        val lastIndex = screenData.items.lastIndex
        val nextLoadingStarted = screenData.isNextLoadingStarted
        val nextLoadingAvailable = screenData.isNextLoadingAvailable
        return index == lastIndex && nextLoadingAvailable && !nextLoadingStarted
    }

    private fun loadSupportRequestTypes() {
        if (!isSetSupportRequests()) return
        // Cancelling the previous job ensures that only the latest types result is written.
        loadSupportRequestTypesJob?.cancel()
        loadSupportRequestTypesJob = viewModelScope.launch {
            getSupportRequestTypes()
        }
    }

    private fun loadSupportRequests() {
        // Cancelling here also drops a pending next-page append, so results for the old tab cannot
        // land on the new one.
        loadSupportRequestsJob?.cancel()
        loadSupportRequestsJob = viewModelScope.launch {
            pagination = createFirstPagination()
            setScreenStateToLoading()
            getSupportRequests()
        }
    }

    private fun refreshSupportRequest() {
        loadSupportRequestsJob?.cancel()
        loadSupportRequestsJob = viewModelScope.launch {
            pagination = createFirstPagination()
            // A refresh keeps the current items visible and only sets isRefreshing. A successful
            // response then replaces the items.
            setScreenStateToRefreshing()
            getSupportRequests()
        }
    }

    /**
     * Callers are expected to check hasNextLoadingAvailable first. Starting this also cancels any
     * first load or refresh that is running.
     */
    fun startNextLoadRequests() {
        loadSupportRequestsJob?.cancel()
        loadSupportRequestsJob = viewModelScope.launch {
            pagination = createNextPagination()
            setScreenStateToNextLoadingStarted()
            getSupportRequests(forNext = true)
        }
    }

    /**
     * Failures are ignored, so the screen keeps whatever types it already had.
     */
    private suspend fun getSupportRequestTypes() =
        when (val result = supportModel.getSupportRequestTypes()) {
            is ExecutionResult.Error -> Unit
            is ExecutionResult.Success<List<SupportRequestType>> -> {
                onSuccessTypes(result.data)
            }
        }

    private suspend fun getSupportRequests(forNext: Boolean = false) {
        // The status filter comes from the selected tab, with a fallback when no tab maps to the
        // index.
        val status = screenData.currentTabByIndex ?: ""
        val supportRequestsFilters = SupportRequestsFilters(statuses = listOf(status))
        when (val result = supportModel.getSupportRequests(supportRequestsFilters, pagination)) {
            is ExecutionResult.Error -> onErrorRequests(forNext)
            is ExecutionResult.Success<SupportRequestsResponse> -> {
                // A null item list counts as an empty page, which also turns off further paging.
                onSuccessRequests(result.data.items ?: emptyList(), forNext)
            }
        }
    }

    private fun setScreenStateToLoading() {
        screenData = screenData.copy(
            isLoading = true,
            isError = false,
            isRefreshing = false,
            isNextLoadingStarted = false,
            isNextLoadingAvailable = false
        )
        updateScreenState()
    }

    /**
     * A full-screen error is shown only for first loads and refreshes. The already loaded items
     * are kept in the snapshot.
     */
    private fun setScreenStateToError() {
        screenData = screenData.copy(
            isLoading = false,
            isError = true,
            isRefreshing = false,
            isNextLoadingStarted = false,
            isNextLoadingAvailable = false
        )
        updateScreenState()
    }

    private fun setScreenStateToRefreshing() {
        screenData = screenData.copy(isRefreshing = true)
        updateScreenState()
    }

    private fun setScreenStateToNextLoadingStarted() {
        screenData = screenData.copy(isNextLoadingStarted = true)
        updateScreenState()
    }

    /**
     * A failed next page keeps the loaded items and stops further paging. onTryAgain restarts from
     * the first page.
     */
    private fun setScreenStateToNextLoadingError() {
        screenData = screenData.copy(
            isNextLoadingStarted = false,
            isNextLoadingAvailable = false
        )
        updateScreenState()
    }

    private fun onErrorRequests(forNext: Boolean) {
        if (!forNext) {
            setScreenStateToError()
        } else {
            setScreenStateToNextLoadingError()
        }
    }

    private fun onSuccessRequests(items: List<SupportRequest>, forNext: Boolean) {
        // A full page suggests more data exists. For example, 16 items gives true and 10 gives
        // false.
        val loadingAvailable = items.size in PAGE_SIZE..Int.MAX_VALUE
        // A next-page load appends to the existing items, while every other load replaces them.
        val itemsList = if (forNext) screenData.items + items else items

        screenData = screenData.copy(
            isLoading = false,
            isError = false,
            isRefreshing = false,
            isNextLoadingStarted = false,
            isNextLoadingAvailable = loadingAvailable,
            items = itemsList
        )
        updateScreenState()
    }

    private fun onSuccessTypes(types: List<SupportRequestType>) {
        screenData = screenData.copy(types = types)
        updateScreenState()
    }

    /**
     * This is the only place the flow is written.
     */
    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    private fun createFirstPagination(): Pagination {
        return pagination.copy(cursorStart = 1, cursorEnd = PAGE_SIZE)
    }

    /**
     * Example: with 16 items loaded, this returns Pagination(17, 32), passed positionally as
     * currentPage and then pageSize.
     */
    private fun createNextPagination(): Pagination {
        val pageSize = PAGE_SIZE + screenData.items.size
        val currentPage = 1 + screenData.items.size
        return Pagination(currentPage, pageSize)
    }

    /**
     * Both models come from the dependency container. The cast is unchecked because this always
     * builds a SupportRequestsViewModel, whatever modelClass is passed.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SupportRequestsViewModel(
                provideModel(provideDependency()).getModel(SupportModel::class.java),
                provideModel(provideDependency()).getModel(UserFeaturesModel::class.java)
            ) as T
        }
    }
}
