/*
 * Drives one tab of a paged list of user resources, holding Compose state in screenState and
 * one-off navigation events in a channel. Filter, search, refresh and trailer-type changes follow
 * the same order: reset the paginator, update the shared filters map, clear the list and set page
 * back to 1, then launch loadNextItems. The paginator calls onRequest with a cursor range built
 * from its key. Its callbacks fold each result or failure into screenState. On the Trailers tab
 * the trailer types are also fetched once at start.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterKeys
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterPresence
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SecurityCheckResultFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.utils.paginator.DefaultPaginator

class UserResourceViewModel(
    initialFilters: Map<FilterKeys, Any>,
    private val tabItem: TabItem,
) : ViewModel() {

    /**
     * Holds only the load started by onTextChanged, so a newer query cancels the previous query's
     * load; other handlers launch loads without storing them.
     */
    private var job: Job? = null
    val userResourceModel: UserResourcesModel = provideModel()
    private val featuresModel: UserFeaturesModel = provideModel()
    /**
     * With unlimited capacity send never suspends, and receiveAsFlow hands each event to a single
     * collector.
     */
    private val _eventChannel = Channel<UserResourceEvent>(Channel.UNLIMITED)
    val eventChannel: Flow<UserResourceEvent> = _eventChannel.receiveAsFlow()

    /**
     * Working copy of the filters that onRequest sends; handlers change it in place and also store
     * it in screenState.
     */
    private var filters: MutableMap<FilterKeys, Any> = initialFilters.toMutableMap()

    /**
     * isAddVisible is true only when the flag for this tab is on; for example, Trucks checks only
     * isAddTruckResource.
     */
    var screenState: ScreenState by mutableStateOf(
        ScreenState(
            tabItem = tabItem,
            filters = initialFilters,
            isAddVisible = (featuresModel.isAddDriverResource && tabItem == TabItem.Drivers) ||
                    (featuresModel.isAddTrailerResource && tabItem == TabItem.Trailers) ||
                    (featuresModel.isAddTruckResource && tabItem == TabItem.Trucks)
        )
    )

    /**
     * getNextKey adds the number of items received to the page in state, so page 1 with 16 items
     * gives 17, which createPaginationForNextPage turns into cursors 17 to 32. Five items give 6
     * and set endReached, since 5 < PAGE_SIZE. isEmpty is set only for an empty first page under
     * the initial filters, so results removed by filtering are not shown as an empty tab.
     */
    private val paginator: DefaultPaginator<Int, List<UserResource>> = DefaultPaginator(
        initialKey = screenState.page,
        onLoadUpdated = {
            screenState = screenState.copy(isLoading = it)
        },
        onRequest = { nextPage -> onRequest(createPaginationForNextPage(nextPage)) },
        getNextKey = { current -> screenState.page + current.size },
        onError = {
            screenState = screenState.copy(loadingNext = false)
            showError()
        },
        onSuccess = { items, newKey ->
            screenState = screenState.copy(
                loadingNext = false,
                userResources = screenState.userResources + items,
                isEmpty = items.isEmpty() && screenState.filters == initialFilters && newKey == 1,
                isReset = false,
                endReached = items.size < PAGE_SIZE,
                page = newKey,
                isError = false
            )
        }
    )

    /**
     * Must stay below the paginator property: properties and init blocks run in declaration order,
     * so loadNextItems would otherwise see a paginator that is not yet set.
     */
    init {
        if (tabItem == TabItem.Trailers) getTrailerTypes()
        loadNextItems()
    }

    private suspend fun onRequest(pagination: Pagination) =
        userResourceModel.getResourcesByType(tabItem, filters, pagination)


    fun onFiltersClicked() = viewModelScope.launch {
        _eventChannel.send(UserResourceEvent.OpenFiltersScreen(filters))
    }

    fun showError() {
        screenState = screenState.copy(
            isError = true,
            isReset = false
        )
    }


    /**
     * Toggles the matching type by inverting the isChecked of the passed item, not the stored one.
     * Every checked id then becomes the TrailerTypes filter and the list reloads from page 1.
     */
    fun onTrailerTypeSelected(selectedTrailerType: SelectableTrailerType) {
        screenState = screenState.copy(
            trailerTypes =
            screenState.trailerTypes
                .map { type ->
                    if (type.id == selectedTrailerType.id)
                        type.copy(isChecked = !selectedTrailerType.isChecked)
                    else type
                }
        )

        paginator.reset()
        val selectedTrailers = screenState.trailerTypes
            .filter { it.isChecked }
            .map { it.id }
        filters[FilterKeys.TrailerTypes] = selectedTrailers

        // page goes back to 1 because getNextKey reads it; a stale page would shift the next key.
        screenState = screenState.copy(
            filters = filters,
            userResources = emptyList(),
            isReset = true,
            isRefreshing = false,
            page = 1
        )

        loadNextItems()
    }


    fun onTextChanged(query: String) {
        paginator.reset()
        filters[FilterKeys.Search] = query
        screenState = screenState.copy(
            searchQuery = query,
            filters = filters,
            userResources = emptyList(),
            isReset = true,
            page = 1
        )
        // Without this cancel, a slower load for an older query could add its items after the list
        // was cleared for the new one.
        job?.cancel()
        job = loadNextItems()

    }

    fun onEndScrolled() {
        loadNextItems()
    }

    /**
     * The paginator is not reset here, so the retry asks for the same key that failed; isError is
     * cleared before loading.
     */
    fun onTryAgainClicked() {
        screenState = screenState.copy(
            isError = false,
            isReset = true
        )
        loadNextItems()
    }

    /**
     * Replaces the whole filter map rather than merging into it, then recomputes hasActiveFilters
     * from the new values.
     */
    fun onFiltersChanged(filters: Map<FilterKeys, Any>) {
        this.filters = filters.toMutableMap()
        paginator.reset()
        val isFiltersChanged = checkFiltersIsChanged(filters)

        screenState = screenState.copy(
            filters = this.filters,
            userResources = emptyList(),
            hasActiveFilters = isFiltersChanged,
            isReset = true,
            page = 1
        )
        loadNextItems()
    }


    /**
     * Clears every checkbox and sets the TrailerTypes filter to an empty list instead of removing
     * the key.
     */
    fun onTrailerTypeResetClicked() {
        screenState = screenState.copy(
            trailerTypes = screenState.trailerTypes.map { it.copy(isChecked = false) }
        )

        paginator.reset()
        filters[FilterKeys.TrailerTypes] = emptyList<String>()

        screenState = screenState.copy(
            filters = filters,
            userResources = emptyList(),
            isReset = true,
            isRefreshing = false,
            page = 1
        )
        loadNextItems()
    }


    /**
     * Items without an id send no event.
     */
    fun onResourceItemClicked(userResource: UserResource) = viewModelScope.launch {
        userResource.id?.let { id ->
            _eventChannel.send(
                UserResourceEvent.OpenResourceDetailScreen(
                    id = id,
                    tabItem = tabItem
                )
            )
        }

    }

    /**
     * Reloads from page 1 with the current filters unchanged.
     */
    fun onRefreshSwiped() {
        paginator.reset()
        screenState = screenState.copy(
            filters = filters,
            userResources = emptyList(),
            isReset = true,
            isRefreshing = false,
            page = 1
        )
        loadNextItems()
    }

    /**
     * Key 1 gives cursors 1 to 16; key 17 gives cursors 17 to 32.
     */
    private fun createPaginationForNextPage(key: Int) =
        Pagination(cursorStart = key, cursorEnd = key + (PAGE_SIZE - 1))

    /**
     * True if any FilterPresence value or any SecurityCheckResultFilter value differs from its
     * None. For example, a map holding only None values of both types gives false. Values of other
     * types are ignored.
     */
    private fun checkFiltersIsChanged(filters: Map<FilterKeys, Any>): Boolean {
        val presenceFilters = filters.filter { it.value is FilterPresence }
        val shouldBeCheckedFiltersInFuture = presenceFilters.any { it.value != FilterPresence.None }

        val securityCheckResultFilters = filters.filter { it.value is SecurityCheckResultFilter }
        var isSecurityCheckResultFiltersEmpty = false

        if (securityCheckResultFilters.isNotEmpty()) {
            isSecurityCheckResultFiltersEmpty = securityCheckResultFilters.any {
                it.value != SecurityCheckResultFilter.None
            }
        }

        return shouldBeCheckedFiltersInFuture || isSecurityCheckResultFiltersEmpty
    }

    private fun loadNextItems() = viewModelScope.launch {
        paginator.loadNextItems()
    }


    /**
     * Failure shows the shared error state. Entries missing an id or a name are dropped first, so
     * the !! below cannot throw.
     */
    private fun getTrailerTypes() = viewModelScope.launch {
        val result = userResourceModel.getAvailableTrailerTypes()

        when (result) {
            is ExecutionResult.Error -> showError()
            is ExecutionResult.Success -> {
                val rawTrailerTypes = result.data.orEmpty()
                val trailerTypes = rawTrailerTypes.filter {
                    it.id != null && it.name != null
                }
                screenState =
                    screenState.copy(trailerTypes =
                    trailerTypes.map { trailerTypeFromDb ->
                        SelectableTrailerType(
                            id = trailerTypeFromDb.id!!,
                            name = trailerTypeFromDb.name!!,
                            isChecked = false
                        )
                    }
                    )
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 16
    }

}
