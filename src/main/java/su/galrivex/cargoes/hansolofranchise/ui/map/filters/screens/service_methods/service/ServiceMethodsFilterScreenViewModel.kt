/*
 * Drives the service-methods filter screen. It turns service filter data into a list of items,
 * tracks which service-method names the user has selected, and pushes changes back through the
 * parent filter view model. Construction starts a refresh. That refresh shows loading and calls
 * loadFilters only when no data was passed in. It then shows success from getServiceFiltersData or
 * from the passed-in data, or shows an error when both are null. Screen state is kept in
 * screenData and reaches screenStateFlow only through updateScreenState. Selection lives in its
 * own flow and is updated before updateSelectedFilters is called.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.service_methods.service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceFiltersData
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.map.filters.MapFiltersModel
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.FilterScreenData
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.MapFiltersViewModel
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.generators.ServiceMethodsGenerator
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class ServiceMethodsFilterScreenViewModel(
    private val serviceFiltersData: ServiceFiltersData?,
    mapFiltersModel: MapFiltersModel,
) : MapFiltersViewModel(mapFiltersModel) {

    private val mapFiltersModel: MapFiltersModel = mapFiltersModel
    private var refreshFiltersJob: Job? = null

    /**
     * Working copy of the screen state: each helper copies it and then calls updateScreenState, so
     * collectors see a change only once it is published.
     */
    private var screenData: FilterScreenData = FilterScreenData()
    private val mutableScreenState = MutableStateFlow(screenData)
    val screenStateFlow: StateFlow<FilterScreenData> = mutableScreenState.asStateFlow()

    private val mutableItemsSelected = MutableStateFlow<List<String>>(emptyList())
    val itemsSelectedFlow = mutableItemsSelected.asStateFlow()

    init {
        refreshFilters()
    }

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
        // Cancelling the earlier job stops a slower, older refresh from overwriting the result of
        // one started later by onTryAgain.
        refreshFiltersJob?.cancel()
        refreshFiltersJob = viewModelScope.launch {
            // When data was passed to the constructor, no loading state is shown and loadFilters
            // is skipped; that data is still replaced by getServiceFiltersData whenever the latter
            // returns non-null.
            if (serviceFiltersData == null) {
                setScreenStateToLoading()
                loadFilters()
            }
            // Prefer the freshly loaded filters, fall back to the ones passed in
            setScreenStateToSuccessOrError(getServiceFiltersData() ?: serviceFiltersData)
        }
    }

    private fun setScreenStateToSuccessOrError(filtersData: ServiceFiltersData?) {
        filtersData
            ?.run {
                val selectedFilters = selectedFilters
                val items = ServiceMethodsGenerator(serviceMethods).generateList()
                screenData = screenData.copy(
                    isLoading = false,
                    isError = false,
                    items = items
                )
                // Each successful refresh reseeds the selection from the data's selected filters,
                // replacing any earlier toggles held in the flow.
                mutableItemsSelected.value = selectedFilters.serviceMethodByService
                updateScreenState()
            }
            ?: setScreenStateToError()
    }

    private fun setScreenStateToLoading() {
        screenData = screenData.copy(
            isLoading = true,
            isError = false
        )
        updateScreenState()
    }

    private fun setScreenStateToError() {
        screenData = screenData.copy(
            isLoading = false,
            isError = true
        )
        updateScreenState()
    }

    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }
    private fun selectServiceMethod(name: String) {
        val itemsSelected = mutableItemsSelected.value
            .toMutableList()
            .also {
                // Toggles membership by name: from ["A"], selecting "B" gives ["A", "B"], and then
                // selecting "A" gives ["B"].
                if (it.contains(name)) it.remove(name)
                else it.add(name)
            }
            .toList()
        val selectedFilters = selectedFilters
        val filters = selectedFilters.copy(serviceMethodByService = itemsSelected)
        mutableItemsSelected.value = itemsSelected
        updateSelectedFilters(filters)
    }
    private fun resetFilters() {
        // Only serviceMethodByService is emptied; copy keeps every other field of the current
        // selected filters.
        val itemsSelected = listOf<String>()
        val selectedFilters = selectedFilters
        val filters = selectedFilters.copy(serviceMethodByService = itemsSelected)
        mutableItemsSelected.value = itemsSelected
        updateSelectedFilters(filters)
    }

    class Factory(private val serviceFiltersData: ServiceFiltersData?) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ServiceMethodsFilterScreenViewModel(serviceFiltersData, provideModel(provideDependency()).getModel(MapFiltersModel::class.java)) as T
        }
    }
}
