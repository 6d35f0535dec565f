/*
 * Backs a screen for picking sites, in search, single-choice or multi-choice form. Every change is
 * copied into the stateData snapshot, and updateAndShowStateData republishes it as a Received
 * screen state after working out the empty-state texts, the reset flag and list visibility.
 * One-off actions such as navigation, reset and load errors go through an unlimited channel
 * instead. Search requests cancel the previous search, so only the newest query can update the
 * list; saved-search history is loaded once on init and again on retry.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.view_models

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
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.SitesHistory
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.model.sites.SitesModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.SitesSelectionMode
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.SitesSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.fragments.SitesSelectionScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.fragments.SitesSelectionScreenState
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.fragments.SitesSelectionStateData

class SitesSelectionViewModel(
    private val sitesModel: SitesModel,
    private val userFeaturesModel: UserFeaturesModel,
    private val screenData: SitesSelectionScreenData
) : ViewModel() {

    /**
     * An unlimited buffer means trySend never fails for lack of space, so events sent before the
     * screen collects are queued, not dropped.
     */
    private val screenEventChannel = Channel<SitesSelectionScreenEvent>(Channel.UNLIMITED)

    /**
     * Holds the latest screen data. Every handler copies it and either publishes the copy or
     * stores it before sending an event that reads it.
     */
    private var stateData = SitesSelectionStateData(mode = screenData.mode, selectedSites = screenData.selectedSites, filteredSites = getFilteredSites())

    private val mutableStateFlow = MutableStateFlow<SitesSelectionScreenState>(
        SitesSelectionScreenState.Loading(stateData)
    )
    /**
     * The running search, kept so a newer query can cancel it before its result overwrites the
     * list.
     */
    private var job: Job? = null

    init {
        initialize()
    }

    @Suppress("ComplexCondition", "CognitiveComplexMethod")
    private fun getFilteredSites(): List<Site> {
        // In FromSubscription and SingleSelection modes the list starts with the sites passed in
        // as selected, so they can be found and toggled before any search; other modes start
        // empty.
        return if (
            screenData.mode == SitesSelectionMode.FromSubscription ||
            screenData.mode == SitesSelectionMode.SingleSelection)
            screenData.selectedSites.toList() else emptyList()
    }

    /**
     * History is loaded only in modes other than FromSubscription and SingleSelection.
     */
    private fun isLoadingHistory() = when (screenData.mode) {
        SitesSelectionMode.FromSubscription,
        SitesSelectionMode.SingleSelection -> false
        else -> true
    }

    fun observeStateFlow(): StateFlow<SitesSelectionScreenState> {
        return mutableStateFlow.asStateFlow()
    }

    fun observeEventFlow(): Flow<SitesSelectionScreenEvent> {
        return screenEventChannel.receiveAsFlow()
    }

    fun onRetryClicked() {
        initialize()
    }

    fun onSiteSelectionChanged(siteValue: String?, isSelected: Boolean) {
        updateSelectedSites(siteValue, isSelected)
    }

    /**
     * The site must be in the current filtered list, or the call does nothing. stateData is
     * updated first because the navigation event reads selectedSites from it; no new screen state
     * is published.
     */
    fun onSiteSelected(siteValue: String?) {
        val site = findSiteForValue(siteValue) ?: return
        stateData = stateData.copy(selectedSites = setOf(site))
        sendNavigateToCargosFiltersEvent()
    }

    fun onSearchQueryChanged(searchQuery: String) {
        searchAndShowSites(searchQuery)
    }

    fun onResetSelectionClicked() {
        // Clears the query, list and selection together, so the screen shows the short-query empty
        // state and reset is turned off.
        updateAndShowStateData(stateData.copy(searchQuery = null, filteredSites = emptyList(), selectedSites = emptySet()))
        sendResetEvent()
    }

    fun onApplyButtonClicked() {
        sendNavigateToCargosFiltersEvent()
    }

    fun onHistoryElementClicked(id: String?) {
        // A history entry is matched by its title, not by an id field, and its sites become the
        // whole selection.
        val item = stateData.historySites.firstOrNull { it.title == id } ?: return
        stateData = stateData.copy(selectedSites = item.sites.toSet())
        sendNavigateToCargosFiltersEvent()
    }

    private suspend fun loadHistory() {
        // When the feature is off, or the load fails, historySites stays as it was and the screen
        // shows no history.
        if (!userFeaturesModel.isSearchCargoesByHistoryAvailable) return

        when (val result = sitesModel.getHistorySites(screenData.siteType)) {
            is ExecutionResult.Error -> {}
            is ExecutionResult.Success -> onHistorySitesLoaded(result.data)
        }
    }

    private fun onHistorySitesLoaded(historyList: List<SitesHistory>) {
        updateAndShowStateData(stateData.copy(historySites = historyList))
    }

    private fun initialize() {
        // Retry runs this again: history is reloaded if the mode allows it, and the current
        // stateData is published, which takes the screen out of Loading or Error.
        viewModelScope.launch {
            if (isLoadingHistory()) loadHistory()
            updateAndShowStateData(stateData)
        }
    }

    @Suppress("MagicNumber")
    private suspend fun loadSites(query: String) {
        // Short queries only show the already selected sites
        if (query.length <= 2) {
            onSitesReceived(stateData.selectedSites.toList())
            return
        }

        // The Loading state is published only for queries that make a request.
        setScreenStateToLoading()
        val result = sitesModel.getLoadingSites(query)
        if (result is ExecutionResult.Success) {
            onSitesReceived(result.data)
        } else if (result is ExecutionResult.Error) {
            onSitesLoadingFailed(result.error)
        }
    }

    private fun onSitesReceived(sites: List<Site>) {
        updateAndShowStateData(stateData.copy(filteredSites = sites))
    }

    private fun onSitesLoadingFailed(error: ExecutionError) {
        sendScreenEvent(SitesSelectionScreenEvent.LoadingError(error))
        // Error has no data, so the list is hidden until onRetryClicked or a new search publishes
        // state again.
        setScreenStateToError()
    }

    private fun searchAndShowSites(searchQuery: String) {
        // The query is stored at once, before loading, so empty-state texts are chosen from the
        // newest query.
        stateData = stateData.copy(searchQuery = searchQuery)
        job?.cancel()
        job = viewModelScope.launch {
            loadSites(searchQuery)
        }
    }

    private fun updateSelectedSites(siteValue: String?, isSelected: Boolean) {
        // Only sites in the current filtered list can be toggled; a value not found there is
        // ignored. Adding a site already selected or removing one that is absent leaves the set
        // unchanged.
        val site = findSiteForValue(siteValue) ?: return
        val sites = if (isSelected) stateData.selectedSites + site else stateData.selectedSites - site
        updateAndShowStateData(stateData.copy(selectedSites = sites))
    }

    @Suppress("CyclomaticComplexMethod")
    private fun updateAndShowStateData(newStateData: SitesSelectionStateData) = viewModelScope.launch {
        val hasSelectedSites = newStateData.selectedSites.isNotEmpty()
        val hasSites = newStateData.filteredSites.isNotEmpty()
        val hasSavedSearches = newStateData.historySites.isNotEmpty()
        val isQueryShort = isQueryTooShort(newStateData.searchQuery)
        // The list shows when there are results, or when history exists and the query is short.
        // For example, query "ab" with no results but two history entries still shows the list.
        val hasContent = hasSites || (hasSavedSearches && isQueryShort)

        val emptyStateTitle: String
        val emptyStateDescription: String
        // A short or null query picks a prompt by mode and feature: history texts for mode None
        // with history on, direction texts for FromSubscription, otherwise general search texts.
        // Longer queries always get the "nothing found" texts.
        if (isQueryShort) {
            if (userFeaturesModel.isSearchCargoesByHistoryAvailable && screenData.mode == SitesSelectionMode.None) {
                emptyStateTitle = ResourcesUtils.getString(R.string.label_search_history)
                emptyStateDescription = ResourcesUtils.getString(R.string.description_search_history)
            } else if (screenData.mode == SitesSelectionMode.FromSubscription) {
                emptyStateTitle = ResourcesUtils.getString(R.string.title_search_by_direction)
                emptyStateDescription = ResourcesUtils.getString(R.string.description_search_by_direction)
            } else {
                emptyStateTitle = ResourcesUtils.getString(R.string.title_search)
                emptyStateDescription = ResourcesUtils.getString(R.string.description_search_by_result)
            }
        } else {
            emptyStateTitle = ResourcesUtils.getString(R.string.label_nothing_found)
            emptyStateDescription = ResourcesUtils.getString(R.string.description_try_another_query)
        }
        stateData = newStateData.copy(
            emptyMessageTitle = emptyStateTitle,
            emptyMessageDescription = emptyStateDescription,
            isCanReset = hasSelectedSites,
            isListVisibility = hasContent
        )
        mutableStateFlow.value = SitesSelectionScreenState.Received(stateData)
    }

    private fun sendResetEvent() {
        sendScreenEvent(SitesSelectionScreenEvent.Reset)
    }

    @Suppress("MagicNumber")
    private fun isQueryTooShort(query: String?) : Boolean =
        query == null || query.length <= 2

    private fun sendNavigateToCargosFiltersEvent() {
        sendScreenEvent(SitesSelectionScreenEvent.NavigateToCargosFilters(stateData.selectedSites))
    }

    private fun findSiteForValue(siteValue: String?): Site? {
        // Looks only in filteredSites, so a selected site that a newer search has dropped can't be
        // found by value.
        return stateData.filteredSites.firstOrNull { site: Site -> site.value == siteValue }
    }

    private fun setScreenStateToLoading() {
        mutableStateFlow.value = SitesSelectionScreenState.Loading(stateData)
    }

    private fun setScreenStateToError() {
        mutableStateFlow.value = SitesSelectionScreenState.Error
    }

    private fun sendScreenEvent(event: SitesSelectionScreenEvent) {
        viewModelScope.launch {
            // trySend on an unlimited channel only fails once the channel is closed; its result is
            // not checked.
            screenEventChannel.trySend(event)
        }
    }
}
