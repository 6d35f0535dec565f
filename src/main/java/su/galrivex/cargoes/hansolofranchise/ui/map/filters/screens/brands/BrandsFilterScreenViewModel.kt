/*
 * Drives a brand multi-select filter screen for the map. It builds on MapFiltersViewModel, which
 * supplies selectedFilters, loadFilters, getFuelFiltersData and updateSelectedFilters. A refresh
 * builds the brand rows with BrandsGenerator and seeds the checked ids from
 * selectedFilters.brandIds. The row list and the checked ids are published through two separate
 * flows, so toggling brands never rebuilds the list. Each toggle, select-all or reset writes the
 * new id list straight into the selected filters, with no separate apply step.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.brands

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.map.FuelFiltersData
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.map.filters.MapFiltersModel
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.FilterScreenData
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.MapFiltersViewModel
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.generators.BrandsGenerator
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class BrandsFilterScreenViewModel(
    private val fuelFiltersData: FuelFiltersData?,
    mapFiltersModel: MapFiltersModel,
) : MapFiltersViewModel(mapFiltersModel) {

    private var screenData = FilterScreenData()
    private val mutableScreenState = MutableStateFlow(screenData)
    /**
     * Holds the checked brand ids. Every method that changes it writes the same list to
     * selectedFilters.brandIds.
     */
    private val mutableItemsSelected = MutableStateFlow<List<Int>>(emptyList())

    val screenStateFlow: StateFlow<FilterScreenData>
        get() = mutableScreenState.asStateFlow()

    val itemsSelectedFlow: StateFlow<List<Int>>
        get() = mutableItemsSelected.asStateFlow()

    private var refreshFiltersJob: Job? = null

    init {
        refreshFilters()
    }

    fun onTryAgain() = refreshFilters()

    fun onReset() = resetFilters()

    /**
     * The key is parsed as an Int brand id, and a key that is not a number is ignored.
     */
    fun onBrandSelected(key: String) {
        key.toIntOrNull()?.let { selectBrand(it) }
    }

    fun onSelectAll(checked: Boolean) = selectAll(checked)

    private fun refreshFilters() {
        refreshFiltersJob?.cancel()
        // The loading state and loadFilters run only when no data was passed to the constructor.
        // With data, the screen goes straight to success.
        refreshFiltersJob = viewModelScope.launch {
            // Filters passed in from outside are used as they are, otherwise they are loaded
            if (fuelFiltersData == null) {
                setScreenStateToLoading()
                loadFilters()
            }
            // Data from getFuelFiltersData takes precedence. The passed-in data is used only when
            // that call returns null, and null from both shows the error state.
            val filters = getFuelFiltersData()
            setScreenStateToSuccessOrError(filters ?: fuelFiltersData)
        }
    }

    private fun setScreenStateToSuccessOrError(filtersData: FuelFiltersData?) {
        when {
            filtersData == null -> {
                setScreenStateToError()
            }

            else -> {
                val selectedFilters = selectedFilters
                val list: List<LazyListItem> = BrandsGenerator(filtersData.brands)
                    .generateList()
                screenData = screenData.copy(
                    isLoading = false,
                    isError = false,
                    items = list,
                )
                // Ids come from the stored filters rather than the previous selection, so a retry
                // restores the stored choice.
                mutableItemsSelected.value = selectedFilters.brandIds
                updateScreenState()
            }
        }
    }

    private fun setScreenStateToLoading() {
        screenData = screenData.copy(isLoading = true, isError = false)
        updateScreenState()
    }

    private fun setScreenStateToError() {
        screenData = screenData.copy(isError = true, isLoading = false)
        updateScreenState()
    }

    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    /**
     * Toggles one id. Example: with [3, 7] selected, id 7 gives [3] and id 5 gives [3, 5]. The
     * flow and the stored filters receive the same list.
     */
    private fun selectBrand(id: Int) {
        val newList = mutableItemsSelected.value.toMutableList()
        when {
            newList.contains(id) -> newList.remove(id)

            !newList.contains(id) -> newList.add(id)
        }

        val selectedFilters = selectedFilters.copy(brandIds = newList.toList())
        mutableItemsSelected.value = newList.toList()
        updateSelectedFilters(selectedFilters)
    }

    /**
     * Checking selects every brand id from the current data, and unchecking clears them. Other
     * filter fields are kept by the copy.
     */
    private fun selectAll(checked: Boolean) {
        val selectedFilters = selectedFilters
        when {
            checked -> {
                val brandIds = getBrandIds()
                mutableItemsSelected.value = brandIds

                val filters = selectedFilters.copy(brandIds = brandIds)
                updateSelectedFilters(filters)
            }

            else -> {
                mutableItemsSelected.value = emptyList()
                updateSelectedFilters(selectedFilters.copy(brandIds = emptyList()))
            }
        }
    }

    /**
     * Same effect as unchecking select-all: brand ids are cleared and the other filter fields stay
     * as they are.
     */
    private fun resetFilters() {
        val selectedFilters = selectedFilters.copy(brandIds = emptyList())
        mutableItemsSelected.value = emptyList()
        updateSelectedFilters(selectedFilters)
    }

    /**
     * Uses the same data precedence as refreshFilters. Brands with a null value are dropped, and
     * with no data the result is an empty list.
     */
    private fun getBrandIds(): List<Int> {
        val filtersData = getFuelFiltersData() ?: fuelFiltersData
        val list = filtersData?.brands ?: emptyList()
        return list.mapNotNull { it.value }
    }

    /**
     * fuelFiltersData is handed to the view model as it is, so null makes the view model load
     * filters itself.
     */
    class Factory(
        private val fuelFiltersData: FuelFiltersData?,
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val model = provideModel(provideDependency())
            return BrandsFilterScreenViewModel(
                fuelFiltersData,
                model.getModel(MapFiltersModel::class.java),
            ) as T
        }
    }
}
