/*
 * Drives a single-choice list built from preloaded values. Each UI callback derives a new
 * CatalogSelectionScreenData, and updateAndShowScreenData recomputes the apply and reset flags
 * before publishing it as an Initial state on the StateFlow. One-off results, Reset and Applied,
 * go through an unlimited channel exposed as a Flow. A selection made while a search query is
 * present is shown but not remembered; actualSelectedValueId keeps the last choice made without a
 * query and brings it back when the query is cleared.
 */
package su.galrivex.cargoes.hansolofranchise.ui.preloaded_catalog_selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.catalog.PreloadedCatalogValue
import su.galrivex.cargoes.hansolofranchise.model.catalog.Catalog
import su.galrivex.cargoes.hansolofranchise.model.catalog.CatalogValue
import su.galrivex.cargoes.hansolofranchise.ui.catalog_selection.CatalogSelectionScreenData

class PreloadedCatalogSelectionViewModel(
    catalog: Catalog,
    private val preloadedCatalogValues: List<PreloadedCatalogValue>,
    private val sourceSelectedValueId: String?
) : ViewModel() {
    private val screenEventChannel = Channel<PreloadedCatalogSelectionScreenEvent>(Channel.UNLIMITED)
    private var screenData = CatalogSelectionScreenData(
        catalog, sourceSelectedValueId
    )
    /**
     * Last selection made with an empty query; onSearchQueryChanged restores it once the query
     * becomes empty again.
     */
    private var actualSelectedValueId = sourceSelectedValueId
    /**
     * Full unfiltered list that filtering, reset and apply all work from, so a search never loses
     * values.
     */
    private var catalogValues = emptyList<CatalogValue>()
    private val mutableScreenState = MutableStateFlow<PreloadedCatalogSelectionScreenState>(
        PreloadedCatalogSelectionScreenState.Initial(screenData)
    )

    init {
        setupInitialScreen()
    }

    val screenEventFlow: Flow<PreloadedCatalogSelectionScreenEvent>
        get() = screenEventChannel.receiveAsFlow()
    val screenStateFlow: StateFlow<PreloadedCatalogSelectionScreenState>
        get() = mutableScreenState.asStateFlow()

    fun onRepeatButtonClicked() {
        setupInitialScreen()
    }

    fun onResetSelectionClicked() {
        actualSelectedValueId = null
        updateAndShowScreenData(
            screenData.copy(
                selectedValueId = null,
                searchQuery = null,
                catalogValues = catalogValues
            )
        )
        sendScreenEvent(PreloadedCatalogSelectionScreenEvent.Reset)
    }

    fun onSelectionChanged(id: String?) {
        if (screenData.searchQuery.isNullOrEmpty()) {
            actualSelectedValueId = id
        }
        updateAndShowScreenData(screenData.copy(selectedValueId = id))
    }

    fun onSearchQueryChanged(searchQuery: String) {
        val catalogValues = catalogValues.filter { it.name.contains(searchQuery, true) }
        // Any non-empty query drops the visible selection: choosing "b", typing "x", then clearing
        // the query shows "b" selected again.
        val selectedValueId =
            if (searchQuery.isEmpty()) actualSelectedValueId else null
        updateAndShowScreenData(
            screenData.copy(
                selectedValueId = selectedValueId,
                searchQuery = searchQuery,
                catalogValues = catalogValues
            )
        )
    }

    fun onApplyButtonClicked() {
        // Looks up the full list rather than the filtered one; with no selection this yields null,
        // which is still sent as Applied(null).
        val catalogValue = catalogValues.find { it.id == screenData.selectedValueId }
        sendScreenEvent(
            PreloadedCatalogSelectionScreenEvent.Applied(catalogValue)
        )
    }

    private fun setupInitialScreen() {
        // Rebuilds the list from the preloaded values, keeping the selection and query already
        // held in screenData.
        catalogValues = preloadedCatalogValues.map { CatalogValue(it.id, it.name, it.source) }
        updateAndShowScreenData(screenData.copy(catalogValues = catalogValues))
    }

    private fun updateAndShowScreenData(newScreenData: CatalogSelectionScreenData) {
        val isResetButtonEnabled = newScreenData.selectedValueId != null
        // With source "a" and no query, a null selection still allows apply, so clearing can be
        // applied; with source null, no query and a null selection, apply is off.
        val isCurrentSelectionSourced = newScreenData.selectedValueId == sourceSelectedValueId
        val isSearchQueryEmpty = newScreenData.searchQuery.isNullOrEmpty()
        // Apply is allowed for a visible selection, or for a changed selection outside of a search
        screenData = newScreenData.copy(
            isCanApply = (newScreenData.catalogValues.isNotEmpty()
                    && newScreenData.selectedValueId != null)
                    || (!isCurrentSelectionSourced && isSearchQueryEmpty),
            isCanReset = isResetButtonEnabled
        )
        mutableScreenState.value = PreloadedCatalogSelectionScreenState.Initial(screenData)
    }

    private fun sendScreenEvent(
        event: PreloadedCatalogSelectionScreenEvent
    ) {
        // Sending on an unlimited channel does not suspend, and launching in viewModelScope ties
        // the send to the view model's lifetime.
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }
}
