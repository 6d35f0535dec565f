/*
 * Drives the service-category filter screen. When created, and on each retry, it asks
 * mapFiltersModel to refresh the categories, then publishes a ServiceCategoriesFilterScreenData
 * snapshot through screenStateFlow. Every change copies the private screenData and pushes it into
 * mutableScreenState, so the two always hold the same value. The selected id is kept both in
 * serviceCategoryIdSelected and in the snapshot, and setServiceCategorySelected writes both.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.service_categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.map.filters.MapFiltersModel
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.MapFiltersViewModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class ServiceCategoriesFilterScreenViewModel(
    private val mapFiltersModel: MapFiltersModel
) : MapFiltersViewModel(mapFiltersModel) {

    private var refreshFiltersJob: Job? = null

    private var screenData: ServiceCategoriesFilterScreenData =
        ServiceCategoriesFilterScreenData()
    private val mutableScreenState = MutableStateFlow(screenData)

    /**
     * This block must stay below mutableScreenState, because the refresh it launches may write to
     * that flow straight away.
     */
    init {
        refreshFilters()
    }

    val screenStateFlow: StateFlow<ServiceCategoriesFilterScreenData> =
        mutableScreenState.asStateFlow()

    fun onTryAgain() {
        refreshFilters()
    }

    fun onServiceCategoryChanged(categoryId: String?) {
        // Tapping the id that is already selected clears it: with "7" selected, tapping "7" gives
        // null and tapping "3" gives "3".
        if (categoryId == serviceCategoryIdSelected) {
            setServiceCategorySelected(null)
        } else {
            setServiceCategorySelected(categoryId)
        }
    }

    private fun refreshFilters() {
        // Cancelling the earlier refresh stops a slower, older run from overwriting the state set
        // by this one.
        refreshFiltersJob?.cancel()
        refreshFiltersJob = viewModelScope.launch {
            setScreenStateToLoading()
            mapFiltersModel.refreshServiceCategories()
            setScreenStateToSuccessOrError()
        }
    }

    private fun setScreenStateToSuccessOrError() {
        // These values are read only after refreshServiceCategories returns. A null list means
        // there are no categories, so the screen shows an error and keeps its last list.
        val categories = serviceCategories
        val selected = serviceCategoryIdSelected
        if (categories != null) {
            screenData = screenData.copy(
                isLoading = false,
                isError = false,
                serviceCategories = categories,
                serviceCategoryIdSelected = selected
            )
            updateScreenState()
        } else {
            setScreenStateToError()
        }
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
     * This also writes serviceCategoryIdSelected, because each refresh rebuilds the snapshot's
     * selection from that field.
     */
    private fun setServiceCategorySelected(selectedCategoryId: String?) {
        serviceCategoryIdSelected = selectedCategoryId
        screenData = screenData.copy(serviceCategoryIdSelected = selectedCategoryId)
        updateScreenState()
    }


    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ServiceCategoriesFilterScreenViewModel(
                provideModel(provideDependency()).getModel(MapFiltersModel::class.java)
            ) as T
        }
    }
}
