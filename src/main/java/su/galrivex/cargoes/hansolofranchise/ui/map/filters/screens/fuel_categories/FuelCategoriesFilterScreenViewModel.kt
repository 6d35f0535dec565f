/*
 * Backs the fuel-category filter screen. It builds the category list from fuel filter data and
 * tracks which category ids the user has ticked. When the view model is created, and again on
 * try-again, a coroutine loads filter data through the inherited helpers, but only if no data was
 * given to the constructor. It then publishes either the list or an error state. screenData is the
 * single working copy of the screen state, and every change replaces it and pushes it into
 * mutableScreenState. Toggles and resets write the chosen ids both to itemsSelectedFlow and to the
 * shared selected filters.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.fuel_categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.map.FuelFiltersData
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.map.filters.MapFiltersModel
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.FilterScreenData
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.MapFiltersViewModel
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.generators.FuelCategoriesGenerator
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class FuelCategoriesFilterScreenViewModel(
    private val fuelFiltersData: FuelFiltersData?,
    private val mapFiltersModel: MapFiltersModel,
) : MapFiltersViewModel(mapFiltersModel) {

    /**
     * Holds the running refresh so that a new refresh can cancel it; otherwise a slow earlier load
     * could publish its state after a later one.
     */
    private var refreshFiltersJob: Job? = null

    private var screenData = FilterScreenData()
    private val mutableScreenState = MutableStateFlow(screenData)
    val screenStateFlow
        get() = mutableScreenState.asStateFlow()

    /**
     * Category ids that are currently ticked, kept apart from screenData so that ticking a
     * category does not rebuild the item list.
     */
    private val mutableItemsSelected = MutableStateFlow<List<String>>(listOf())
    val itemsSelectedFlow
        get() = mutableItemsSelected.asStateFlow()

    init {
        refreshFilters()
    }

    fun onTryAgain() {
        refreshFilters()
    }

    fun onReset() {
        resetFilters()
    }

    fun onFuelCategorySelected(id: String) {
        selectFuelCategory(id = id)
    }

    private fun refreshFilters() {
        refreshFiltersJob?.cancel()
        refreshFiltersJob = viewModelScope.launch {
            // Filters are loaded only when no data was passed in
            if (fuelFiltersData == null) {
                setScreenStateToLoading()
                loadFilters()
            }

            // This local value shadows the constructor property. Data held by the model wins and
            // the passed-in data is only a fallback; if both are null, the screen shows an error.
            val fuelFiltersData = getFuelFiltersData() ?: fuelFiltersData

            setScreenStateToSuccessOrError(filtersData = fuelFiltersData)
        }
    }

    private fun setScreenStateToSuccessOrError(filtersData: FuelFiltersData?) {
        if (filtersData == null) {
            setScreenStateToError()
            return
        }

        val selectedFilters = selectedFilters
        val list = FuelCategoriesGenerator(filtersData.fuelTypeCategories).generateList()
        screenData = screenData.copy(items = list, isLoading = false, isError = false)
        // The selection is restored from the shared filters, so ids chosen earlier appear ticked
        // again after a reload.
        mutableItemsSelected.value = selectedFilters.fuelCategoryIds
        updateScreenState()
    }

    private fun setScreenStateToLoading() {
        screenData = screenData.copy(isLoading = true, isError = false)
        updateScreenState()
    }

    private fun setScreenStateToError() {
        screenData = screenData.copy(isLoading = false, isError = true)
        updateScreenState()
    }

    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    private fun selectFuelCategory(id: String) {
        val itemsSelected = mutableItemsSelected.value.toMutableList()
        // Toggles membership: with [a, b] selected, tapping b leaves [a] and tapping c gives [a,
        // b, c].
        if (itemsSelected.contains(id)) itemsSelected.remove(id) else itemsSelected.add(id)
        val newItemsSelected = itemsSelected.toList()

        val selectedFilters = selectedFilters.copy(fuelCategoryIds = newItemsSelected)
        mutableItemsSelected.value = newItemsSelected
        updateSelectedFilters(selectedFilters)
    }

    private fun resetFilters() {
        // Only the fuel category ids are cleared; copy keeps every other field of the shared
        // filters.
        val selectedFilters = selectedFilters.copy(fuelCategoryIds = listOf())
        mutableItemsSelected.value = listOf()
        updateSelectedFilters(selectedFilters)
    }

    class Factory(private val fuelFiltersData: FuelFiltersData?) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FuelCategoriesFilterScreenViewModel(
                fuelFiltersData = fuelFiltersData,
                mapFiltersModel = provideModel<MapFiltersModel>(),
            ) as T
        }
    }
}
