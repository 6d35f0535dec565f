/*
 * Loads the available trailer brands from UserResourcesModel when created and again on retry, and
 * publishes loading, error and list state through a read-only StateFlow. Every change goes into a
 * private AddTrailerBrandScreenData snapshot, which is copied and then pushed to the flow, so the
 * flow always mirrors that snapshot. The unfiltered list from the last successful load is kept
 * separately. Searches filter that list, not the shown one, so both narrowing and widening a query
 * work.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen.brand

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerBrand
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class AddTrailerBrandScreenViewModel(
    private val userResourceModel: UserResourcesModel
) : ViewModel() {

    /**
     * Holds the running load so that a new load can cancel it first.
     */
    private var loadAvailableTrailerBrandsJob: Job? = null
    private var screenData = AddTrailerBrandScreenData()
    private val mutableScreenState: MutableStateFlow<AddTrailerBrandScreenData> =
        MutableStateFlow(screenData)

    /**
     * Full result of the last successful load, and the only source that search filters.
     */
    private var originTrailerBrands: List<TrailerBrand> = emptyList()

    val screenStateFlow: StateFlow<AddTrailerBrandScreenData> = mutableScreenState.asStateFlow()

    init {
        loadAvailableTrailerBrands()
    }

    fun onTryAgain() {
        loadAvailableTrailerBrands()
    }

    fun searchBrands(query: String) {
        // Whitespace is ignored on both sides of the comparison
        val trimedQuery = query.filter { !it.isWhitespace() }
        // Example: the query "Ab Cd" becomes "AbCd" and matches a brand named "x abcd y", case
        // ignored. An empty query matches every brand, and a brand without a display name matches
        // only an empty query.
        val filteredBrands = originTrailerBrands.filter { brand ->
            val displayName = brand.displayName ?: ""
            val filteredDisplayName = displayName.filter { !it.isWhitespace() }
            filteredDisplayName.contains(trimedQuery, ignoreCase = true)
        }
        updateTrailerBrands(filteredBrands)
    }

    private fun loadAvailableTrailerBrands() {
        // Cancelling an earlier load keeps its slower response from overwriting the result of this
        // one.
        loadAvailableTrailerBrandsJob?.cancel()
        loadAvailableTrailerBrandsJob = viewModelScope.launch {
            setScreenStateToLoading()
            // On error the previously shown brands stay in screenData; only the flags change.
            when (val result = userResourceModel.getAvailableTrailerBrands()) {
                is ExecutionResult.Error -> setScreenStateToError()
                is ExecutionResult.Success -> {
                    originTrailerBrands = result.data.orEmpty()
                    // A successful load replaces the shown list with the full list, dropping any
                    // filter applied before it.
                    screenData = screenData.copy(
                        isLoading = false,
                        isError = false,
                        trailerBrands = originTrailerBrands
                    )
                    updateScreenState()
                }
            }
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

    private fun updateTrailerBrands(trailerBrands: List<TrailerBrand>) {
        screenData =
            screenData.copy(trailerBrands = trailerBrands)
        updateScreenState()
    }

    private fun updateScreenState() {
        // StateFlow skips a value equal to its current one, so an unchanged snapshot emits
        // nothing.
        mutableScreenState.value = screenData
    }

    /**
     * Builds the model through the app's dependency providers. The unchecked cast assumes that
     * ViewModelProvider asks for this ViewModel class.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val dependency = provideDependency<ApplicationSingleton.IDependency>()
            val provider = provideModel(dependency)
            return AddTrailerBrandScreenViewModel(
                provider.getModel(UserResourcesModel::class.java)
            ) as T
        }
    }
}
