/*
 * Drives a catalog value picker. On creation and on retry it shows Loading, fetches the catalog's
 * values, and then shows each later change as a Success state holding rebuilt screen data.
 * Selection and search handlers all go through updateAndShowScreenData, which works out whether
 * apply and reset are enabled. The full loaded list, the filtered list on screen and a remembered
 * unfiltered selection are kept apart, so clearing a search brings back the earlier choice. Reset
 * and apply results are sent as one-shot events on a channel rather than as state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.catalog_selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.catalog.Catalog
import su.galrivex.cargoes.hansolofranchise.model.catalog.CatalogModel
import su.galrivex.cargoes.hansolofranchise.model.catalog.CatalogValue

class CatalogSelectionViewModel(
    catalog: Catalog,
    private val sourceSelectedValueId: String?,
    private val catalogModel: CatalogModel
) : ViewModel() {

    /**
     * Initial lasts only until init runs, which moves it straight to Loading.
     */
    private val mutableScreenState = MutableStateFlow<CatalogSelectionScreenState>(CatalogSelectionScreenState.Initial)
    /**
     * UNLIMITED capacity means send never suspends, so events queue until the screen collects
     * them.
     */
    private val screenEventChannel = Channel<CatalogSelectionScreenEvent>(Channel.UNLIMITED)

    /**
     * Last published screen data; every update copies from it, so untouched fields carry over from
     * the previous update.
     */
    private var screenData = CatalogSelectionScreenData(
        catalog = catalog,
        selectedValueId = sourceSelectedValueId
    )

    /**
     * Selection made on the unfiltered list; it starts as the incoming id and comes back when the
     * query is emptied.
     */
    private var actualSelectedValueId = sourceSelectedValueId
    /**
     * Full list from the last successful load, empty until then; searches always filter this list,
     * not the one on screen.
     */
    private var catalogValues = emptyList<CatalogValue>()

    /**
     * receiveAsFlow hands each event to a single collector, so an event is consumed once rather
     * than replayed.
     */
    val screenEventFlow: Flow<CatalogSelectionScreenEvent> get() = screenEventChannel.receiveAsFlow()
    val screenStateFlow: StateFlow<CatalogSelectionScreenState> get() = mutableScreenState.asStateFlow()

    init {
        setupInitialScreen()
    }

    fun onRepeatButtonClicked() {
        setupInitialScreen()
    }

    fun onResetSelectionClicked() {
        actualSelectedValueId = null

        // Also drops the search and restores the full list, so the reset shows on the unfiltered
        // view.
        updateAndShowScreenData(screenData.copy(selectedValueId = null, searchQuery = null, catalogValues = catalogValues))

        sendScreenEvent(CatalogSelectionScreenEvent.Reset)
    }

    fun onSelectionChanged(id: String?) {
        // The remembered selection only follows changes made on the unfiltered list
        if (screenData.searchQuery.isNullOrEmpty()) {
            actualSelectedValueId = id
        }

        updateAndShowScreenData(screenData.copy(selectedValueId = id))
    }

    fun onSearchQueryChanged(searchQuery: String) {
        // Filtering the full list lets a narrowed query widen again; an empty query matches every
        // value.
        val matchedCatalogValues = catalogValues.filter { value -> value.name.contains(searchQuery, ignoreCase = true) }
        // Any typed query clears the visible selection, and emptying the query restores the
        // remembered one.
        val newSelectedValueId = if (searchQuery.isEmpty()) actualSelectedValueId else null

        updateAndShowScreenData(
            screenData.copy(
                selectedValueId = newSelectedValueId,
                searchQuery = searchQuery,
                catalogValues = matchedCatalogValues
            )
        )
    }

    fun onApplyButtonClicked() {
        // Searches the full list, so a value picked while filtered still resolves; a null or
        // unknown id gives Applied(null).
        val selectedValue = catalogValues.firstOrNull { value ->
            value.id == screenData.selectedValueId
        }

        sendScreenEvent(CatalogSelectionScreenEvent.Applied(selectedValue))
    }

    private fun setupInitialScreen() {
        setScreenStateToLoading()

        loadCatalogValues()
    }

    private fun loadCatalogValues() {
        viewModelScope.launch {
            // The catalog comes from screen data, and no copy in this class ever replaces it.
            val result = catalogModel.getCatalogValues(screenData.catalog)

            when (result) {
                is ExecutionResult.Success -> onCatalogValuesLoadedSuccess(result.data)
                is ExecutionResult.Error -> onCatalogValuesLoadingFailed(result.error)
            }
        }
    }

    private fun onCatalogValuesLoadedSuccess(values: List<CatalogValue>) {
        catalogValues = values

        updateAndShowScreenData(screenData.copy(catalogValues = values))
    }

    private fun onCatalogValuesLoadingFailed(error: ExecutionError) {
        setScreenStateToError(error)
    }

    private fun updateAndShowScreenData(newScreenData: CatalogSelectionScreenData) {
        val hasSelection = newScreenData.selectedValueId != null
        // Compares with the id the screen was opened with, not the remembered selection.
        val isActualSelection = newScreenData.selectedValueId == sourceSelectedValueId
        val hasSearchInput = !newScreenData.searchQuery.isNullOrEmpty()

        val hasValues = newScreenData.catalogValues.isNotEmpty()
        // && binds tighter than ||. Example: opened with "a", then reset: the id is null and there
        // is no query, so the right side is true and apply stays on. If the screen was opened with
        // null, the same state gives false.
        val isApplyEnabled = hasValues && hasSelection || !isActualSelection && !hasSearchInput

        // Reset is offered only while something is selected.
        screenData = newScreenData.copy(
            isCanApply = isApplyEnabled,
            isCanReset = hasSelection
        )

        setScreenStateToSuccess()
    }

    private fun setScreenStateToLoading() {
        mutableScreenState.value = CatalogSelectionScreenState.Loading
    }

    private fun setScreenStateToSuccess() {
        mutableScreenState.value = CatalogSelectionScreenState.Success(screenData)
    }

    private fun setScreenStateToError(error: ExecutionError) {
        mutableScreenState.value = CatalogSelectionScreenState.Error(error)
    }

    private fun sendScreenEvent(event: CatalogSelectionScreenEvent) {
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }
}
