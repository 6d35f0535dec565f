/*
 * Edits a fuel-category and maximum-price filter for the map. On creation it reloads fuel
 * categories through MapFiltersModel, then seeds a local selection from the model's stored price
 * filter. User edits change only the local fuelCategoryIdSelected and priceUpTo, and every state
 * push recomputes whether they differ from the stored filter. Applying writes a new PriceFilter
 * back into the model's selectedFilters. screenStateFlow is the only output the UI observes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.price

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.PriceFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.SelectedFilters
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.map.filters.MapFiltersModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class FilterByPriceViewModel(
    private val mapFiltersModel: MapFiltersModel,
) : ViewModel() {

    /**
     * Working copy of the UI state. isCanApplyFilters is never kept here; updateScreenState adds
     * it on each push.
     */
    private var screenData = FilterByPriceScreenData()
    private val mutableScreenState = MutableStateFlow(screenData)
    /**
     * Both getters read the model on every access, so they reflect its latest categories and
     * filters.
     */
    private val fuelCategories get() = mapFiltersModel.fuelCategories
    private val selectedFilters get() = mapFiltersModel.selectedFilters

    private var refreshFiltersJob: Job? = null

    /**
     * Local selection that isCanApplyFilters compares against selectedFilters.priceFilter. A null
     * category id means no category is chosen.
     */
    private var fuelCategoryIdSelected: String? = null
    private var priceUpTo: Double? = null

    val screenStateFlow: StateFlow<FilterByPriceScreenData>
        get() = mutableScreenState.asStateFlow()

    init {
        refreshFilters()
    }

    fun onTryAgain() = refreshFilters()

    fun onApplyClicked() = applyFilters()

    fun onValueChange(value: String) = setPriceUpToValue(value)

    // Choosing the already selected category clears the selection
    fun onFuelCategoryChanged(categoryId: String?) {
        setFuelCategoryId(
            if (categoryId == fuelCategoryIdSelected) null
            else categoryId
        )
    }

    private fun refreshFilters() {
        // Cancelling the earlier job stops a stale load from finishing after a retry and
        // overwriting newer state.
        refreshFiltersJob?.cancel()
        refreshFiltersJob = viewModelScope.launch {
            setScreenStateToLoading()
            mapFiltersModel.refreshFuelCategories()
            // This runs only after refreshFuelCategories returns, so fuelCategories is read after
            // the reload.
            setScreenStateToSuccessOrError()
        }
    }

    private fun setScreenStateToLoading() {
        screenData = screenData.copy(isLoading = true, isError = false)
        updateScreenState()
    }

    private fun setScreenStateToSuccessOrError() {
        // A single read, so the null-or-empty check and the copy use the same list.
        val fuelCategories = fuelCategories
        when {
            fuelCategories.isNullOrEmpty() -> setScreenStateToError()

            else -> {
                // Each successful load resets the local selection to the stored filter, which
                // discards unapplied edits.
                val priceFilter = selectedFilters.priceFilter
                this.fuelCategoryIdSelected = priceFilter.fuelCategoryId
                this.priceUpTo = priceFilter.priceUpTo
                screenData = screenData.copy(
                    isLoading = false,
                    isError = false,
                    fuelCategories = fuelCategories,
                    fuelCategoryIdSelected = fuelCategoryIdSelected,
                    priceUpToValue = priceUpTo?.toString(),
                )
                updateScreenState()
            }
        }
    }

    private fun setScreenStateToError() {
        screenData = screenData.copy(isError = true, isLoading = false)
        updateScreenState()
    }

    private fun updateScreenState() {
        // The flag depends on the local fields, so it is recomputed on every push instead of being
        // stored in screenData.
        val isCanApplyFilters = isCanApplyFilters()
        mutableScreenState.value = screenData.copy(isCanApplyFilters = isCanApplyFilters)
    }

    /**
     * Returns null when categories are missing or no category matches the selected id, which
     * includes the case where no category is selected.
     */
    private fun getFuelCategoryName() =
        fuelCategories?.find { it.value == fuelCategoryIdSelected }
            ?.displayName

    private fun setFuelCategoryId(id: String?) {
        this.fuelCategoryIdSelected = id
        screenData = screenData.copy(fuelCategoryIdSelected = id)
        updateScreenState()
    }

    /**
     * Only the parsed number is kept, and text that is not a number becomes null. screenData's
     * priceUpToValue keeps the loaded text.
     */
    private fun setPriceUpToValue(value: String) {
        priceUpTo = value.toDoubleOrNull()
        updateScreenState()
    }

    /**
     * Example: the stored filter has category "A" and price 50.0. Typing "50" changes nothing and
     * gives false. Picking "B" gives true. Typing "0" gives false whatever else changed.
     */
    private fun isCanApplyFilters() = with(selectedFilters.priceFilter) {
        val isDataChanged = fuelCategoryId != fuelCategoryIdSelected
            || priceUpTo != this@FilterByPriceViewModel.priceUpTo
        isDataChanged && this@FilterByPriceViewModel.priceUpTo != 0.0
    }

    /**
     * Writes a fresh PriceFilter with the category's display name and clears brandIds, so applying
     * a price filter drops any brand selection.
     */
    private fun applyFilters() {
        if (!isCanApplyFilters()) return

        val fuelCategoryName = getFuelCategoryName()
        updateSelectedFilters(
            filters = selectedFilters.copy(
                brandIds = emptyList(),
                priceFilter = PriceFilter(
                    fuelCategoryId = fuelCategoryIdSelected,
                    fuelCategoryName = fuelCategoryName,
                    priceUpTo = priceUpTo,
                ),
            )
        )
    }

    private fun updateSelectedFilters(filters: SelectedFilters) {
        mapFiltersModel.selectedFilters = filters
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked because this factory builds a FilterByPriceViewModel whatever
         * modelClass asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val model = provideModel(provideDependency())
            return FilterByPriceViewModel(
                mapFiltersModel = model.getModel(MapFiltersModel::class.java),
            ) as T
        }
    }
}
