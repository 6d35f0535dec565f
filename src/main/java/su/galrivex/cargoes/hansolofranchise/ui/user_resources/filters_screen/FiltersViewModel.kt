/*
 * Holds a working copy of filter values keyed by FilterKeys and publishes a FiltersScreenState
 * after every change. onFiltersChanged seeds the copy and a baseline snapshot.
 * onFilterPresenceChanged, onFilterChanged and resetFilters edit the copy, and showSuccessState
 * then rebuilds the Success state from it. The click and back handlers send one-off events through
 * a channel instead of state. Several methods cast the SecurityCheckResult entry, so
 * onFiltersChanged is expected to run before them.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.filters_screen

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
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterKeys
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterPresence
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SecurityCheckResultFilter

class FiltersViewModel : ViewModel() {

    /**
     * UNLIMITED capacity means send never suspends. receiveAsFlow hands each event to only one
     * collector.
     */
    private val _eventChannel = Channel<FiltersScreenEvent>(Channel.UNLIMITED)
    val eventChannel: Flow<FiltersScreenEvent> = _eventChannel.receiveAsFlow()

    private val mutableScreenState: MutableStateFlow<FiltersScreenState> =
        MutableStateFlow(FiltersScreenState.Loading)
    val screenStateFlow: StateFlow<FiltersScreenState> = mutableScreenState.asStateFlow()

    private var filters: MutableMap<FilterKeys, Any> = mutableMapOf()
    /**
     * Baseline compared with filters in showSuccessState to decide canConfirm.
     */
    private var initialFilters: MutableMap<FilterKeys, Any> = mutableMapOf()
    /**
     * One presence value shared by every presence-type filter. A checked filter stores this value,
     * and an unchecked one stores None.
     */
    private var filterPresence = FilterPresence.Yes

    fun onFiltersChanged(filters: Map<FilterKeys, Any>) {
        this.initialFilters = filters.toMutableMap()
        this.filters = filters.toMutableMap()
        // Takes the first non-None presence among the values, or Yes if there is none. For
        // example, values {None, No} give No.
        filterPresence = filters.values.filterIsInstance<FilterPresence>()
            .firstOrNull { it != FilterPresence.None } ?: FilterPresence.Yes
        showSuccessState()
    }

    fun onBackButtonClicked() {
        viewModelScope.launch {
            val activeFilters = filters.filterValues { it is FilterPresence && it != FilterPresence.None }.keys
            val hasSecurityCheckResult = (filters[FilterKeys.SecurityCheckResult] as SecurityCheckResultFilter) != SecurityCheckResultFilter.None
            // Matches the isResettable rule in showSuccessState, so the caller gets the same
            // notion of active filters.
            val hasActiveFilters = activeFilters.isNotEmpty() || hasSecurityCheckResult
            _eventChannel.send(FiltersScreenEvent.FiltersChanged(filters, hasActiveFilters))
        }
    }

    fun onFilterClicked(): Job = viewModelScope.launch {
        // Marks a presence key true only when its value equals the shared filterPresence. With
        // filterPresence Yes, an entry holding None maps to false.
        val selectedFilterStates = filters.filter { it.value is FilterPresence }
            .mapValues { it.value == filterPresence }.toMutableMap()
        _eventChannel.send(
            FiltersScreenEvent.OpenFilterPresenceBottomSheet(selectedFilterStates, filterPresence)
        )
    }

    fun onFilterChanged(securityCheckStatus: SecurityCheckResultFilter) {
        filters[FilterKeys.SecurityCheckResult] = securityCheckStatus
        showSuccessState()
    }

    fun onSecurityCheckStatusClicked(): Job = viewModelScope.launch {
        val securityCheckResult = filters[FilterKeys.SecurityCheckResult] as SecurityCheckResultFilter
        _eventChannel.send(
            FiltersScreenEvent.OpenSecurityCheckBottomSheet(securityCheckResult)
        )
    }

    fun onFilterPresenceChanged(filterPresence: FilterPresence, filters: Map<FilterKeys, Boolean>) {
        this.filterPresence = filterPresence
        // Keys absent from the argument keep their current value.
        filters.forEach { (key, value) ->
            this.filters[key] = if (value) filterPresence else FilterPresence.None
        }
        showSuccessState()
    }

    fun resetFilters() {
        filterPresence = FilterPresence.Yes
        // filterValues builds a separate map, so writing into filters inside forEach doesn't alter
        // the map being iterated.
        filters.filterValues { it is FilterPresence }.forEach { (facet, _) ->
            filters[facet] = FilterPresence.None
        }
        filters[FilterKeys.SecurityCheckResult] = SecurityCheckResultFilter.None
        showSuccessState()
    }

    private fun showSuccessState() {
        val activeFilters = filters.filterValues { it is FilterPresence && it != FilterPresence.None }.keys
        val securityCheckResult = filters[FilterKeys.SecurityCheckResult] as SecurityCheckResultFilter
        val hasActiveFilters = activeFilters.isNotEmpty() || securityCheckResult != SecurityCheckResultFilter.None
        // Structural map equality, so undoing every edit makes canConfirm false again.
        val areFiltersChanged = filters != initialFilters
        val activeFiltersText = activeFilters.joinToString(", ") { it.displayName }

        mutableScreenState.value = FiltersScreenState.Success(
            activeFilters = if (activeFiltersText.isNotEmpty()) "${filterPresence.displayName}: $activeFiltersText" else "",
            securityCheckStatus = securityCheckResult,
            isResettable = hasActiveFilters,
            canConfirm = areFiltersChanged
        )
    }
}
