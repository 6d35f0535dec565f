/*
 * Backs a repair-request list screen: it loads the available status filters once, turns them into
 * chips, then pages through repair requests that match the selected chips and search text. Each
 * change is written as a fresh copy into one state flow, while navigation goes out as one-shot
 * events. A chip, query or refresh change resets the paginator and list and restarts loading.
 * Scroll-end and try-again go through the same guarded loader, so only one page request runs at a
 * time. Item loading starts only after the filter list has loaded.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.repair_request_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.RepairRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AvailableFilter
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.GetRepairRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request.RepairRequestFilters
import su.galrivex.cargoes.hansolofranchise.data.api.response.repair_request.RepairRequestsResponse
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.repair_request.RepairRequestModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.ChipsData
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.GroupFilter
import su.galrivex.cargoes.hansolofranchise.utils.paginator.DefaultPaginator

class RepairRequestListViewModel(
    private val repairRequestModel: RepairRequestModel,
    userFeaturesModel: UserFeaturesModel
) : ViewModel() {

    private val _state = MutableStateFlow(
        ScreenState(
            isSetRepairRequest = userFeaturesModel.isSetRepairRequests
        )
    )
    val state = _state.asStateFlow()
    /**
     * Reads the latest state on every access, so handlers and paginator lambdas see current values
     * rather than a snapshot from construction.
     */
    private val screenState: ScreenState
        get() = state.value

    /**
     * Unlimited capacity means sending never suspends, and events wait in the channel until the
     * screen collects the flow.
     */
    private val _eventChannel = Channel<ScreenEvent>(Channel.UNLIMITED)
    val eventChannel = _eventChannel.receiveAsFlow()

    /**
     * Keys are item offsets, not page numbers: after a 16-item page from offset 0, the next key is
     * 16.
     */
    private val paginator = DefaultPaginator(
        initialKey = screenState.page,
        onLoadUpdated = { updateState(screenState.copy(isLoadingNext = it)) },
        onRequest = { page -> loadRepairRequests(page) },
        getNextKey = { screenState.page + it.items.size },
        onError = { handleError() },
        onSuccess = { data, newKey ->
            handleLoadingRequestsSuccess(data, newKey)
        }
    )

    private var job: Job? = null

    /**
     * Only filters load here; the first page follows once they arrive.
     */
    init {
        loadAvailableFilters()
    }

    fun onChipSelected(chipsData: ChipsData) {
        // Only chips whose value equals the tapped chip stay selected, so a tap replaces the
        // previous selection.
        val chips = screenState.chips.map {
            it.copy(isSelected = it.value == chipsData.value)
        }
        updateState(screenState.copy(chips = chips))
        onFiltersChanged()
    }

    fun onRefresh() {
        updateState(screenState.copy(isRefresh = true))
        onFiltersChanged()
    }

    fun onTryAgain() {
        loadNextItems()
    }

    fun onEndScrolled() {
        loadNextItems()
    }

    fun onItemClicked(item: RepairRequest) {
        val id = item.id ?: return
        sendEvent(ScreenEvent.OpenRepairRequest(id))
    }

    fun onCreateRepairRequestClicked() {
        sendEvent(ScreenEvent.OpenCreateRepairRequest)
    }

    fun onSearchQueryChanged(query: String?) {
        updateState(screenState.copy(query = query))
        onFiltersChanged()
    }

    fun onClearQueryClicked() {
        onSearchQueryChanged(null)
    }

    /**
     * On failure the error state is set and no chips exist, so a later try-again loads items
     * without any chip filter.
     */
    private fun loadAvailableFilters() = viewModelScope.launch {
        when (val result = repairRequestModel.getRepairRequestStatuses()) {
            is ExecutionResult.Error -> handleError()
            is ExecutionResult.Success -> handleLoadingFiltersSuccess(result.data)
        }
    }

    private fun loadNextItems(): Job {
        // Returns the running job while it is active, so repeated end-scroll or try-again calls do
        // not start parallel loads.
        job?.takeIf { it.isActive }?.let { return it }
        return viewModelScope.launch {
            paginator.loadNextItems()
        }.also { job = it }
    }

    private suspend fun loadRepairRequests(nextPage: Int): ExecutionResult<RepairRequestsResponse> {
        val query = screenState.query
        // Chips built from a filter with no value carry an empty string and are dropped here, so
        // they add no filter.
        val selectedChipIds = screenState.chips
            .filter { it.isSelected }
            .map { it.value.value }
            .filter { it.isNotEmpty() }
        val filters = RepairRequestFilters(query, selectedChipIds)
        // For offset 16 this sends 17 and 32, a one-based range of PAGE_SIZE items.
        val body = GetRepairRequestBody(
            filters,
            nextPage + 1,
            nextPage + PAGE_SIZE
        )
        return repairRequestModel.getRepairRequests(body)
    }

    private fun handleLoadingRequestsSuccess(
        data: RepairRequestsResponse,
        newKey: Int
    ) {
        val items = data.items
        val currentState = screenState
        // newKey is the old offset plus the item count, so it is 0 only when the first page came
        // back empty; an empty later page only ends the list.
        val isEmpty = items.isEmpty() && newKey == 0
        val newItems = screenState.requests + items
        updateState(
            currentState.copy(
                isLoading = false,
                isRefresh = false,
                isEmpty = isEmpty,
                isEndReached = items.size < PAGE_SIZE,
                page = newKey,
                hasError = false,
                requests = newItems
            )
        )
    }

    /**
     * Loaded requests and page are left as they are; isRefresh is cleared here too, so it does not
     * stay true after a failed load.
     */
    private fun handleError() {
        updateState(
            screenState.copy(
                isLoading = false,
                isRefresh = false,
                hasError = true
            )
        )
    }

    private fun handleLoadingFiltersSuccess(filters: List<GroupFilter>) {
        val chips = filters.map {
            ChipsData(
                it.isDefault == true,
                AvailableFilter(it.value ?: "", it.displayName ?: "")
            )
        }
        updateState(screenState.copy(chips = chips))
        loadNextItems()
    }

    /**
     * The paginator and page reset to 0 and the list clears before loading, and the running
     * load is cancelled so its response is not appended to the new list.
     */
    private fun onFiltersChanged() {
        paginator.reset()
        updateState(
            screenState.copy(
                isLoading = true,
                page = 0,
                requests = emptyList()
            )
        )
        // Cancelling makes the old job inactive at once, so the next call starts a new load
        // instead of returning the old job.
        job?.cancel()
        job = loadNextItems()
    }

    private fun sendEvent(event: ScreenEvent) = viewModelScope.launch {
        _eventChannel.send(event)
    }

    private fun updateState(newState: ScreenState) {
        _state.value = newState
    }

    /**
     * Ignores modelClass and extras and always builds this view model from models returned by
     * provideModel.
     */
    object Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T {
            return RepairRequestListViewModel(
                provideModel<RepairRequestModel>(),
                provideModel<UserFeaturesModel>()
            ) as T
        }
    }

    companion object {
        /**
         * Used both as the width of each requested range and as the end-of-list threshold.
         */
        const val PAGE_SIZE = 16
    }

}
