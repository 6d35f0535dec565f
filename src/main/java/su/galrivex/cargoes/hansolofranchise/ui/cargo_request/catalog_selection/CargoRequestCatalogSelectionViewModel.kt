/*
 * Drives a screen for picking one catalog value from a server-paged list with search, and
 * optionally fetches suggested resources before the choice is applied. Every load goes through
 * loadCatalogValues into the model, and its result handlers update the private screenData and then
 * publish a state snapshot on screenStateFlow; one-off signals go out through screenEventFlow.
 * Whether a result is appended or replaces the list depends on the current state being
 * LoadingNextPage, so that state must be set before the load starts. The selection made without a
 * search is kept apart so it can be restored when the query is cleared.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request.catalog_selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequestCatalogValue
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SuggestResources
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestCatalogModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestCatalogSearchData
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestCatalogValues
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestTrucksCatalogModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel

/**
 * selectedCatalogValue is the value chosen when the screen opens: it is the fallback on apply and
 * the baseline for canApply. suggestResource, when present, is pinned at the head of the first
 * page.
 */
internal class CargoRequestCatalogSelectionViewModel(
    private val selectedTruckId: String?,
    private val selectedCatalogValue: CargoRequestCatalogValue?,
    private val suggestResource: CargoRequestCatalogValue?,
    private val contractId: String,
    private val cargoId: String,
    private val cargoRequestCatalogModel: CargoRequestCatalogModel,
    private val userResourcesModel: UserResourcesModel,
    private val isSuggestResourcesAvailable: Boolean
) : ViewModel() {

    /**
     * Each new load cancels this job first, so a stale response cannot overwrite newer results.
     */
    private var loadCatalogValuesJob: Job? = null
    private var searchCatalogValuesJob: Job? = null
    /**
     * UNLIMITED capacity means send never suspends, and events wait here until a collector
     * arrives.
     */
    private val screenEventChannel = Channel<CargoRequestCatalogSelectionScreenEvent>(Channel.UNLIMITED)
    private val mutableScreenState: MutableStateFlow<CargoRequestCatalogSelectionScreenState> =
        MutableStateFlow(CargoRequestCatalogSelectionScreenState.Initial)

    /**
     * Working copy of the screen data; a state only sees it as it was when a setScreenStateTo call
     * copied it in.
     */
    private var screenData: CargoRequestCatalogSelectionScreenData =
        CargoRequestCatalogSelectionScreenData(selectedValueId = selectedCatalogValue?.id)

    /**
     * Holds only selections made while the query is empty, so clearing a search can restore them.
     */
    private var actualSelectedValueId: String? = selectedCatalogValue?.id

    /**
     * Counts raw server items across pages, including the filtered duplicate of the suggested
     * resource, so the next cursor stays aligned with the server.
     */
    private var loadedServerValuesCount: Int = 0

    init {
        initializeScreen()
    }

    /**
     * receiveAsFlow hands each event to a single collector, so events are not broadcast.
     */
    val screenEventFlow: Flow<CargoRequestCatalogSelectionScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    val screenStateFlow: StateFlow<CargoRequestCatalogSelectionScreenState>
        get() = mutableScreenState.asStateFlow()

    /**
     * Unlike reset, retry keeps the current selection and search query and reloads only the first
     * page.
     */
    fun onRepeatButtonClicked() {
        initializeScreen()
    }

    /**
     * The state must become LoadingNextPage before the load, because the result handlers read it
     * to choose appending over replacing.
     */
    fun onLoadMoreCatalogValues() {
        setScreenStateToLoadingNextPage()
        loadCatalogValues(createNextPagePagination())
    }

    fun onResetButtonClicked() {
        sendScreenEvent(CargoRequestCatalogSelectionScreenEvent.Reset)
        resetScreen()
    }

    /**
     * Uses the loaded value matching the current selection, else falls back to the value given at
     * construction; with neither, apply does nothing.
     */
    fun onApplyButtonClicked() = viewModelScope.launch {
        val selectedCatalogValue = screenData.catalogValues.firstOrNull { it.id == screenData.selectedValueId }
            ?: this@CargoRequestCatalogSelectionViewModel.selectedCatalogValue ?: return@launch

        // Suggested resources are only requested when enabled and the model is the truck catalog;
        // otherwise the selection is applied at once.
        if (!isSuggestResourcesAvailable || cargoRequestCatalogModel !is CargoRequestTrucksCatalogModel) {
            sendScreenEvent(CargoRequestCatalogSelectionScreenEvent.ApplySelection(selectedCatalogValue))
            return@launch
        }

        setScreenStateToLoadingSuggestResources()
        // A failed request yields null, and the apply event is still sent with that null.
        val suggestResources = loadSuggestResources(selectedCatalogValue.id)
        sendScreenEvent(
            event = CargoRequestCatalogSelectionScreenEvent.ApplySelectionWithSuggest(
                selectedCatalogValue,
                suggestResources
            )
        )
    }

    /**
     * If a page load is in flight the state stays LoadingNextPage, so its result is still appended
     * rather than replacing the list.
     */
    fun onSelectionChanged(selectedValueId: String?) {
        updateScreenDataWithSelectedValue(selectedValueId)
        if (isCatalogValuesNextPageLoading()) setScreenStateToLoadingNextPage() else setScreenStateToSuccess()
    }

    /**
     * The query is stored first because createSearchData reads it when the debounced load starts.
     */
    fun onSearchQueryChanged(searchQuery: String) {
        updateScreenDataWithSearchQuery(searchQuery)
        searchCatalogValues()
    }

    /**
     * Only clears the failure flag and shows the list again; it starts no load itself.
     */
    fun onLoadMoreCatalogValuesTriedAfterLoadingFailed() {
        screenData = screenData.copy(isCatalogValuesNextPageLoadingFailed = false)
        setScreenStateToSuccess()
    }

    @Suppress("EXHAUSTIVE_WHEN_ELSE")
    private suspend fun loadSuggestResources(selectedValueId: String): SuggestResources? {
        val suggestResourcesExecutionResult =
            userResourcesModel.getSuggestResources(cargoId, contractId, selectedValueId)
        return when (suggestResourcesExecutionResult) {
            is ExecutionResult.Error -> null
            is ExecutionResult.Success -> suggestResourcesExecutionResult.data
        }
    }

    /**
     * Drops the selection, query and loaded values, then reloads the first page from scratch.
     */
    private fun resetScreen() {
        actualSelectedValueId = null
        screenData = CargoRequestCatalogSelectionScreenData(selectedValueId = null)
        initializeScreen()
    }

    private fun initializeScreen() {
        setScreenStateToLoading()
        loadCatalogValues(createFirstPagePagination())
    }

    /**
     * Both jobs are cancelled so each keystroke restarts the delay: typing "a", "ab", "abc" within
     * 300 ms sends one request, for "abc".
     */
    private fun searchCatalogValues() {
        loadCatalogValuesJob?.cancel()
        searchCatalogValuesJob?.cancel()
        searchCatalogValuesJob = viewModelScope.launch {
            delay(SEARCH_DEBOUNCE_TIME_IN_MILLIS)
            setScreenStateToLoading()
            loadCatalogValues(createFirstPagePagination())
        }
    }

    private fun loadCatalogValues(pagination: Pagination) {
        loadCatalogValuesJob?.cancel()
        loadCatalogValuesJob = viewModelScope.launch {
            val data = createSearchData()
            when (val loadingResult = cargoRequestCatalogModel.getCatalogValues(data, pagination)) {
                is ExecutionResult.Error -> onLoadCatalogValuesError(loadingResult.error)
                is ExecutionResult.Success -> onLoadCatalogValuesSuccess(loadingResult.data)
            }
        }
    }

    /**
     * A null list is treated as empty, and a null total keeps the previous total.
     */
    private fun onLoadCatalogValuesSuccess(data: CargoRequestCatalogValues) {
        val catalogValues = data.catalogValues ?: emptyList()
        val totalCount = data.totalCount ?: screenData.catalogValuesTotalCount
        updateScreenDataWithValues(catalogValues, totalCount)
        setScreenStateToSuccess()
    }

    /**
     * A failed next page keeps the loaded list on screen; any other failure replaces the screen
     * with Error.
     */
    private fun onLoadCatalogValuesError(error: ExecutionError) {
        if (isCatalogValuesNextPageLoading()) {
            handleCatalogValuesNextPageLoadingError(error)
        } else {
            setScreenStateToError()
        }
    }

    /**
     * The flag lets the UI offer a retry at the end of the list, and the event carries the error.
     */
    private fun handleCatalogValuesNextPageLoadingError(error: ExecutionError) {
        screenData = screenData.copy(isCatalogValuesNextPageLoadingFailed = true)
        setScreenStateToSuccess()
        sendScreenEvent(CargoRequestCatalogSelectionScreenEvent.NextPageLoadingError(error))
    }

    private fun updateScreenDataWithSearchQuery(searchQuery: String) {
        // Example: with "A" selected and no query, typing "x" clears the selection to null;
        // clearing the query back to empty restores "A".
        val newSelectedValueId = if (searchQuery.isEmpty()) {
            actualSelectedValueId
        } else {
            null
        }
        screenData = screenData.copy(selectedValueId = newSelectedValueId, searchQuery = searchQuery)
    }

    private fun updateScreenDataWithSelectedValue(selectedValueId: String?) {
        // A selection made during a search stays temporary and is lost when the query is cleared.
        if (isSearchInactive()) {
            actualSelectedValueId = selectedValueId
        }
        screenData = screenData.copy(
            selectedValueId = selectedValueId,
            canApply = canApply(selectedValueId, screenData.catalogValues),
            canReset = canReset(selectedValueId)
        )
    }

    private fun updateScreenDataWithValues(loadedCatalogValues: List<CargoRequestCatalogValue>, totalCount: Int) {
        // The suggested resource is put at the head of the first page, so it is dropped from loaded values
        val filteredCatalogValues = loadedCatalogValues.filter { value ->
            value.id != suggestResource?.id
        }
        // Example: a first page of 16 items, one being the suggested resource, sets the count to
        // 16 and shows the suggested resource plus 15; a following page of 16 raises the count to
        // 32.
        if (isCatalogValuesNextPageLoading()) {
            loadedServerValuesCount += loadedCatalogValues.size
            updateScreenDataWithNextPageValues(filteredCatalogValues, totalCount)
        } else {
            loadedServerValuesCount = loadedCatalogValues.size
            updateScreenDataWithFirstPageValues(filteredCatalogValues, totalCount)
        }
    }

    private fun updateScreenDataWithNextPageValues(
        loadedCatalogValues: List<CargoRequestCatalogValue>,
        totalCount: Int
    ) {
        val catalogValues = screenData.catalogValues.toMutableList().apply {
            addAll(loadedCatalogValues)
        }
        screenData = screenData.copy(
            catalogValues = catalogValues.toList(),
            catalogValuesTotalCount = totalCount,
            isCatalogValuesNextPageLoadingFailed = false
        )
    }

    /**
     * canApply gets only the server values, so a list holding just the suggested resource counts
     * as empty.
     */
    private fun updateScreenDataWithFirstPageValues(
        loadedCatalogValues: List<CargoRequestCatalogValue>,
        totalCount: Int
    ) {
        val selectedValueId = screenData.selectedValueId
        screenData = screenData.copy(
            catalogValues = listOfNotNull(suggestResource) + loadedCatalogValues,
            canApply = canApply(selectedValueId, loadedCatalogValues),
            canReset = canReset(selectedValueId),
            catalogValuesTotalCount = totalCount
        )
    }

    /**
     * Needs a non-null selection, plus either loaded values or, with no search, a choice that
     * differs from the startup value. Example: empty list, no query, startup "A": selecting "B"
     * gives true, selecting "A" gives false.
     */
    private fun canApply(selectedValueId: String?, catalogValues: List<CargoRequestCatalogValue>): Boolean {
        val hasSameSelectedValueAsAtStartUp = selectedValueId == selectedCatalogValue?.id
        val canReset = canReset(selectedValueId)
        val hasCatalogValues = catalogValues.isNotEmpty()
        return (hasCatalogValues || (isSearchInactive() && !hasSameSelectedValueAsAtStartUp)) && canReset
    }

    private fun canReset(selectedValueId: String?): Boolean = selectedValueId != null

    private fun isSearchInactive(): Boolean = screenData.searchQuery.isNullOrEmpty()

    /**
     * The current state value is the only record of whether a next page is loading.
     */
    private fun isCatalogValuesNextPageLoading(): Boolean =
        mutableScreenState.value is CargoRequestCatalogSelectionScreenState.LoadingNextPage

    private fun setScreenStateToLoading() {
        mutableScreenState.value = CargoRequestCatalogSelectionScreenState.Loading(screenData.searchQuery)
    }

    private fun setScreenStateToSuccess() {
        mutableScreenState.value = CargoRequestCatalogSelectionScreenState.Success(screenData)
    }

    private fun setScreenStateToError() {
        mutableScreenState.value = CargoRequestCatalogSelectionScreenState.Error
    }

    private fun setScreenStateToLoadingNextPage() {
        mutableScreenState.value = CargoRequestCatalogSelectionScreenState.LoadingNextPage(screenData)
    }

    private fun setScreenStateToLoadingSuggestResources() {
        screenData = screenData.copy(isLoadingSuggestResources = true)
        if (isCatalogValuesNextPageLoading()) setScreenStateToLoadingNextPage() else setScreenStateToSuccess()
    }

    /**
     * Sent from a coroutine in viewModelScope, so an event queued as the ViewModel is cleared may
     * never be sent.
     */
    private fun sendScreenEvent(event: CargoRequestCatalogSelectionScreenEvent) {
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }

    /**
     * The first page always spans cursors 1 to PAGE_SIZE.
     */
    private fun createFirstPagePagination(): Pagination = Pagination(cursorStart = 1, cursorEnd = PAGE_SIZE)

    /**
     * The page number is the count of values already received from the server plus one, and the
     * size grows with it: with 16 values received this asks for page 17 with size 32. The count
     * excludes the suggested resource at the head of the list and includes filtered values.
     */
    private fun createNextPagePagination(): Pagination =
        loadedServerValuesCount.let { alreadyLoadedCount ->
            Pagination(cursorStart = alreadyLoadedCount + 1, cursorEnd = alreadyLoadedCount + PAGE_SIZE)
        }

    /**
     * Built at each load, so it carries the query current at that moment.
     */
    private fun createSearchData(): CargoRequestCatalogSearchData =
        CargoRequestCatalogSearchData(
            contractId = contractId,
            cargoId = cargoId,
            selectedTruckId = selectedTruckId,
            searchQuery = screenData.searchQuery
        )

    private companion object {

        // Delay in milliseconds between the last query change and the search request.
        @Deprecated("Here to mitigate search bugs on api side")
        const val SEARCH_DEBOUNCE_TIME_IN_MILLIS = 300L

        // Width of the cursor range asked for on each page.
        @Deprecated("Wait till pagination with 1 element per page on api side be fixed")
        const val PAGE_SIZE: Int = 16
    }
}
