/*
 * Drives the fuel service-method filter screen. It loads or reuses fuel filter data, builds the
 * list items with ServiceMethodsGenerator and publishes them in screenStateFlow, while the chosen
 * method names travel separately in itemsSelectedFlow. Toggling or resetting a method rewrites the
 * list in mutableItemsSelected and passes a copy of selectedFilters, with the new
 * serviceMethodByFuel, to updateSelectedFilters. When initialFuelFiltersData is given, a refresh
 * skips both the loading state and the model load. Factory passes that optional data in together
 * with the MapFiltersModel obtained from provideModel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.service_methods.fuel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import su.galrivex.cargoes.hansolofranchise.core.entities.map.FuelFiltersData
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.map.filters.MapFiltersModel
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.FilterScreenData
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.MapFiltersViewModel
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.generators.ServiceMethodsGenerator
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class FuelMethodsFilterScreenViewModel(
    private val initialFuelFiltersData: FuelFiltersData?,
    private val mapFiltersModel: MapFiltersModel
) : MapFiltersViewModel(mapFiltersModel) {

    private var refreshFiltersJob: Job? = null

    private var screenData: FilterScreenData = FilterScreenData()
    private val mutableScreenState = MutableStateFlow(screenData)

    private val mutableItemsSelected = MutableStateFlow<List<String>>(emptyList())

    init {
        refreshFilters()
    }

    val screenStateFlow: StateFlow<FilterScreenData> = mutableScreenState.asStateFlow()
    val itemsSelectedFlow: StateFlow<List<String>> = mutableItemsSelected.asStateFlow()

    fun onTryAgain() {
        refreshFilters()
    }

    fun onReset() {
        resetFilters()
    }

    fun onServiceMethodSelected(name: String) {
        selectServiceMethod(name)
    }

    private fun refreshFilters() {
        refreshFiltersJob?.cancel()
        refreshFiltersJob = viewModelScope.launch {
            // When initial data is present, the screen shows no loading state and loadFilters is
            // not called.
            if (initialFuelFiltersData == null) {
                setScreenStateToLoading()
                loadFilters()
            }
            // Data from getFuelFiltersData is used even when initial data exists; the initial data
            // is only a fallback. If both are null, the screen shows an error.
            val filters = getFuelFiltersData() ?: initialFuelFiltersData
            setScreenStateToSuccessOrError(filters)
        }
    }

    private fun setScreenStateToSuccessOrError(filtersData: FuelFiltersData?) {
        if (filtersData == null) {
            setScreenStateToError()
            return
        }
        // The selection shown after a refresh comes from selectedFilters.serviceMethodByFuel and
        // replaces whatever mutableItemsSelected held before.
        val filters = selectedFilters
        val listItems = ServiceMethodsGenerator(filtersData.serviceMethods).generateList()
        screenData = screenData.copy(
            isLoading = false,
            isError = false,
            items = listItems
        )
        mutableItemsSelected.value = filters.serviceMethodByFuel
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

    /**
     * Toggles a name: with ["A"] selected, "B" gives ["A", "B"], and "A" then gives ["B"]. A name
     * is added only when it is absent, so no name appears twice.
     */
    private fun selectServiceMethod(name: String) {
        val itemsSelected = mutableItemsSelected.value.toMutableList()
        if (itemsSelected.contains(name)) {
            itemsSelected.remove(name)
        } else {
            itemsSelected.add(name)
        }
        val newItemsSelected = itemsSelected.toList()
        val filters = selectedFilters.copy(serviceMethodByFuel = newItemsSelected)
        mutableItemsSelected.value = newItemsSelected
        updateSelectedFilters(filters)
    }

    /**
     * Only serviceMethodByFuel is cleared; every other field of selectedFilters is kept.
     */
    private fun resetFilters() {
        val filters = selectedFilters.copy(serviceMethodByFuel = listOf())
        mutableItemsSelected.value = listOf()
        updateSelectedFilters(filters)
    }


    /**
     * Carries the optional fuel data into the view model, where a non-null value skips the initial
     * load.
     */
    class Factory(private val fuelFiltersData: FuelFiltersData?) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FuelMethodsFilterScreenViewModel(
                fuelFiltersData,
                provideModel(provideDependency()).getModel(MapFiltersModel::class.java)
            ) as T
        }
    }
}
