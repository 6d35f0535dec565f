/*
 * Drives the main map filter screen by combining fuel and service filter data with the current
 * selections into one list of items. A refresh, started by try-again or by a reset, loads filters
 * through the inherited helpers and then publishes either a generated list or an error. The two
 * switches flip a flag in both the shared selected filters and screenData. Every publish goes
 * through updateScreenState, which recomputes isFiltersEmpty first so that the reset action
 * follows the latest selections.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.SelectedFilters
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.map.filters.MapFiltersModel
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.MapFiltersViewModel
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.generators.MainFiltersGenerator
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class MainFilterScreenViewModel(private val mapFiltersModel: MapFiltersModel) :
    MapFiltersViewModel(mapFiltersModel) {

    private var refreshFiltersJob: Job? = null

    private var screenData = MainFilterScreenData()
    private val mutableScreenState = MutableStateFlow(screenData)
    val screenStateFlow
        get() = mutableScreenState.asStateFlow()

    fun onTryAgain() {
        refreshFilters()
    }

    fun onReset() {
        resetFilters()
    }

    /**
     * The new value is derived from screenData rather than selectedFilters, so the two must stay
     * in step. The shared filters are updated before the screen is published again.
     */
    fun toggleByRecommendedPoints() {
        val isOnlyRecommended = !screenData.isOnlyRecommended
        val selectedFilters = selectedFilters.copy(isOnlyRecommended = isOnlyRecommended)
        updateSelectedFilters(selectedFilters)
        screenData = screenData.copy(isOnlyRecommended = isOnlyRecommended)
        updateScreenState()
    }

    fun toggleByFuelStationsWithBonuses() {
        val isOnlyFuelStationsWithBonuses = !screenData.isOnlyFuelStationsWithBonuses
        val selectedFilters =
            selectedFilters.copy(isOnlyFuelStationsWithBonuses = isOnlyFuelStationsWithBonuses)
        updateSelectedFilters(selectedFilters)
        screenData = screenData.copy(isOnlyFuelStationsWithBonuses = isOnlyFuelStationsWithBonuses)
        updateScreenState()
    }

    private fun refreshFilters() {
        // Cancelling the previous job first means only the latest refresh publishes its result.
        refreshFiltersJob?.cancel()
        refreshFiltersJob = viewModelScope.launch {
            setScreenStateToLoading()
            loadFilters()
            setScreenStateToSuccessOrError()
        }
    }

    private fun setScreenStateToSuccessOrError() {
        val fuelFiltersData = getFuelFiltersData()
        val serviceFiltersData = getServiceFiltersData()

        // If any one piece is missing, including serviceCategories, the whole screen goes to the
        // error state instead of showing a partial list.
        if (serviceCategories == null || fuelFiltersData == null || serviceFiltersData == null) {
            setScreenStateToError()
            return
        }

        val serviceCategoryNameSelected = getServiceCategoryNameSelected()
        val serviceCategoryIdSelected = serviceCategoryIdSelected
        val selectedFilters = selectedFilters

        val items = MainFiltersGenerator(
            fuelFiltersData = fuelFiltersData,
            serviceFiltersData = serviceFiltersData,
            selectedFilters = selectedFilters,
            serviceCategoryNameSelected = serviceCategoryNameSelected,
            serviceCategoryIdSelected = serviceCategoryIdSelected,
        ).generateList()

        // The switch flags are read again from selectedFilters here, which overwrites whatever
        // screenData held for them.
        screenData = screenData.copy(
            items = items,
            isLoading = false,
            isError = false,
            isOnlyRecommended = selectedFilters.isOnlyRecommended,
            isOnlyFuelStationsWithBonuses = selectedFilters.isOnlyFuelStationsWithBonuses
        )

        updateScreenState()
    }

    private fun setScreenStateToError() {
        screenData = screenData.copy(isLoading = false, isError = true)
        updateScreenState()
    }

    private fun setScreenStateToLoading() {
        screenData = screenData.copy(isLoading = true, isError = false)
        updateScreenState()
    }

    private fun setScreenStateToFiltersEmpty() {
        val isFiltersEmpty = isFiltersEmpty()
        screenData = screenData.copy(isFiltersEmpty = isFiltersEmpty)
    }

    /**
     * Recomputing emptiness on every publish keeps isResetActionVisible correct after toggles,
     * loads and resets alike.
     */
    private fun updateScreenState() {
        setScreenStateToFiltersEmpty()
        mutableScreenState.value = screenData
    }

    private fun resetFilters() {
        // Clearing the service category and replacing the filters with defaults resets both inputs
        // that isFiltersEmpty checks. onTryAgain then reloads and regenerates the items from the
        // cleared state.
        serviceCategoryIdSelected = null
        val selectedFilters = SelectedFilters()
        updateSelectedFilters(selectedFilters)
        onTryAgain()
    }

    private fun isFiltersEmpty(): Boolean {
        val selectedFilters = selectedFilters
        val serviceCategoryIdSelected = serviceCategoryIdSelected

        // Empty means no shared filter is set and no service category is chosen. Either one on its
        // own makes the reset action visible once data has loaded.
        return selectedFilters.isEmpty() && serviceCategoryIdSelected == null
    }

    class Factory() : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MainFilterScreenViewModel(
                mapFiltersModel = provideModel<MapFiltersModel>(),
            ) as T
        }
    }
}
