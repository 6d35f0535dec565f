/*
 * Holds the truck ratings screen state and fills it from two rating requests that run side by
 * side. load runs once when the view model is created and again on each onTryAgain. It marks the
 * state as loading, waits for both the Client and Top5 results, and on two successes builds a new
 * state through TruckRatingsGenerator. Otherwise it keeps the old content and sets isError. The
 * screen only reads screenStateFlow; only load writes to mutableScreenState. Factory builds the
 * view model with a TruckRatingsModel from provideModel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.truck_ratings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.core.enums.ReportRatingType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.truck_ratings.TruckRatingsModel

/**
 * The defaults describe the first frame before any result: loading, no error, no texts and empty
 * lists.
 */
data class TruckRatingsScreenState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val title: String? = null,
    val description: String? = null,
    val topRatingsTitle: String? = null,
    val topRatingsDescription: String? = null,
    val clientRatingItems: List<LazyListItem> = emptyList(),
    val topRatingItems: List<LazyListItem> = emptyList(),
)

/**
 * Loads the client's own truck ratings and the overall top 5 together; either failing shows the
 * error.
 */
class TruckRatingsViewModel(private val truckRatingsModel: TruckRatingsModel) : ViewModel() {

    private val mutableScreenState = MutableStateFlow(TruckRatingsScreenState())
    val screenStateFlow: StateFlow<TruckRatingsScreenState> = mutableScreenState.asStateFlow()

    init {
        load()
    }

    fun onTryAgain() = load()

    private fun load() = viewModelScope.launch {
        mutableScreenState.value = mutableScreenState.value.copy(isLoading = true, isError = false)
        // Both async blocks start before either await, so the two requests overlap and the wait is
        // about as long as the slower one.
        val client = async { truckRatingsModel.getTruckRatings(ReportRatingType.Client) }
        val top = async { truckRatingsModel.getTruckRatings(ReportRatingType.Top5) }
        val clientResult = client.await()
        val topResult = top.await()
        // Both results must be Success: a Success for Client with a failed Top5 still takes the
        // error branch.
        mutableScreenState.value = if (clientResult is ExecutionResult.Success && topResult is ExecutionResult.Success) {
            val generator = TruckRatingsGenerator(topResult.data, clientResult.data)
            // The state is built from scratch, so isError goes back to false and every field comes
            // from the generator, not from the old state.
            TruckRatingsScreenState(
                isLoading = false,
                title = generator.getTitle(),
                description = generator.getDescription(),
                topRatingsTitle = generator.getTopRatingsTitle(),
                topRatingsDescription = generator.getTopRatingsDescription(),
                clientRatingItems = generator.generateClientRatings(),
                topRatingItems = generator.generateTopRatings(),
            )
        } else {
            // copy keeps the earlier texts and lists, so a failed retry after a success leaves the
            // old content under the error flag.
            mutableScreenState.value.copy(isLoading = false, isError = true)
        }
    }

    class Factory : ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked: create returns a TruckRatingsViewModel whatever modelClass asks
         * for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TruckRatingsViewModel(provideModel<TruckRatingsModel>()) as T
    }
}
