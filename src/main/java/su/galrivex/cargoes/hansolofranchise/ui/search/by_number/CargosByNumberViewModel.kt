/*
 * Keeps one CargosScreenData snapshot in screenData and republishes it through a state flow after
 * every change, while one-off snackbar messages travel through an unbounded channel read as a
 * flow. Each query change cancels any running search job and starts a new search by number.
 * Success, error and empty-query cases each end in a copy of the snapshot with loading cleared. A
 * favorite toggle updates the list at once, calls the model, restores the old flag on failure and
 * sends analytics for both outcomes. Construction reads the price VAT setting in its own
 * coroutine.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.by_number

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.screens.search_cargoes.SearchCargoesAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_search.CargoSearchExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel

class CargosByNumberViewModel(
    private val cargosModel: CargosModel,
    private val userFeaturesModel: UserFeaturesModel
) : ViewModel() {
    /**
     * screenData is the only source of the published state, so every mutation must be followed by
     * updateState or collectors keep seeing the old snapshot.
     */
    private var screenData = CargosScreenData()
    private val mutableScreenState = MutableStateFlow(screenData)
    val screenStateFlow: StateFlow<CargosScreenData>
        get() = mutableScreenState.asStateFlow()
    /**
     * With UNLIMITED capacity, send never suspends waiting for a collector; receiveAsFlow hands
     * each event to just one collector.
     */
    private val screenEventsChannel = Channel<CargosByNumberScreenEvent>(Channel.UNLIMITED)
    val screenEventsFlow: Flow<CargosByNumberScreenEvent>
        get() = screenEventsChannel.receiveAsFlow()
    val isAllowFavorites get() = userFeaturesModel.isAllowFavorites
    private var isRefreshing = false
    private var loadCargosJob: Job? = null

    init {
        initialize()
    }

    fun onRefreshTriggered() {
        viewModelScope.launch {
            isRefreshing = true
            loadFirstCargosPage()
        }
    }

    /**
     * Rereads the VAT setting in its own coroutine and reruns the search for the current query;
     * the two are not sequenced against each other.
     */
    fun onRetryClicked() {
        initialize()
        loadCargos()
    }

    private fun initialize() {
        viewModelScope.launch {
            getPriceDisplaySettings()
            return@launch
        }
    }

    private suspend fun getPriceDisplaySettings() {
        val withoutVat = cargosModel.getIsPriceWithoutVat()
        screenData = screenData.copy(isPriceWithoutVat = withoutVat)
        updateState()
    }

    private fun loadFirstCargosPage() {
        setScreenStateToLoading()
        loadCargos()
    }

    private fun loadCargos() {
        setScreenStateToLoading()
        // Cancelling the previous job stops an older, slower response from overwriting results for
        // a newer query; typing "12" then "123" leaves only the "123" search running.
        loadCargosJob?.cancel()
        val searchQuery = screenData.searchQuery
        // A null or empty query makes no model call and goes straight to the empty list with the
        // search-prompt texts.
        if (!searchQuery.isNullOrEmpty()) {
            loadCargosJob = viewModelScope.launch {
                // An error result only sets the error flags, so cargos from an earlier success
                // stay in the snapshot.
                when (val pair:CargoSearchExecutionResult<List<Cargo>?> = cargosModel.searchByNumber(searchNumber = searchQuery)) {
                    is CargoSearchExecutionResult.Error -> {
                        setScreenStateToError()
                    }
                    is CargoSearchExecutionResult.Success -> {
                        onLoadCargosSuccess(pair)
                    }
                }
                isRefreshing = false
                return@launch
            }
        } else {
            updateCargosAndSetScreenStateToSuccess(emptyList())
        }
    }

    private fun onLoadCargosSuccess(successValue: CargoSearchExecutionResult.Success<List<Cargo>?>) {
        // Null data is treated as an empty list, so the result shows the "nothing found" texts.
        val cargos:List<Cargo>? = successValue.data
        updateCargosAndSetScreenStateToSuccess(cargos ?: emptyList())
    }

    private fun updateCargosAndSetScreenStateToSuccess(cargos: List<Cargo>) {
        // The empty-state texts depend only on whether a query exists, not on the list size, and
        // are set even when cargos are found.
        val title = if (screenData.searchQuery.isNullOrEmpty()) {
            ResourcesUtils.getString(resId = R.string.title_search)
        } else {
            ResourcesUtils.getString(resId = R.string.label_nothing_found)
        }
        val description = if (screenData.searchQuery.isNullOrEmpty()) {
            ResourcesUtils.getString(resId = R.string.description_search_by_result)
        } else {
            ResourcesUtils.getString(resId = R.string.error_try_another_query)
        }
        screenData = screenData.copy(
            isError = false,
            isLoading = false,
            cargos = cargos,
            emptyTitle = title,
            emptyMessage = description
        )
        updateState()
    }

    private fun changeFavorite(cargo: Cargo) {
        // The toggle runs only when id, number and isFavorite are all non-null; otherwise the
        // click does nothing.
        cargo.id?.let { id ->
            cargo.number?.let { number ->
                cargo.isFavorite?.let { isFavorite ->
                    val newValue = !isFavorite
                    viewModelScope.launch {
                        // The list is updated before the request; if the request fails, the call
                        // below with !newValue puts the previous flag back.
                        updateFavoriteOnUI(cargoId = id, isFavorite = newValue)
                        val favoriteOperationResult:Boolean = addOrRemoveFavorite(cargoId = id, newValue)
                        if (favoriteOperationResult) {
                            showFavoriteMessage(cargoNumber = number, newValue)
                        } else {
                            updateFavoriteOnUI(cargoId = id, isFavorite = !newValue)
                        }
                        // Analytics always receive the intended new state, paired with whether the
                        // request succeeded.
                        sendFavoriteAnalytics(isFavorite = newValue, favoriteOperationResult)
                    }
                }
            }
        }
    }

    private suspend fun addOrRemoveFavorite(cargoId: String, isFavorite: Boolean): Boolean {
        val result = cargosModel.addOrRemoveFavorite(cargoId = cargoId, isFavorite = isFavorite)
        // Only Expected errors can carry backend text. Any other error leaves the message empty,
        // which showFavoriteErrorMessage replaces with the generic string.
        if (result is ExecutionResult.Error) {
            val error:ExecutionError = result.error
            var errorMessageFromBackend = ""
            if (error is ExecutionError.Expected) {
                val data: ErrorData? = error.data
                if (data != null) {
                    // Prefer the title, fall back to the message when the title is empty
                    errorMessageFromBackend = (data.title ?: "").ifEmpty { data.message ?: "" }
                }
            }
            showFavoriteErrorMessage(errorMessage = errorMessageFromBackend)
        }

        // Any result other than Success counts as failure, which makes changeFavorite revert the
        // flag.
        return result is ExecutionResult.Success
    }

    private fun updateFavoriteOnUI(cargoId: String, isFavorite: Boolean) {
        // Builds a new list and replaces only the cargo whose id matches; if no cargo matches, the
        // content is unchanged.
        val updatedCargos = mutableListOf<Cargo>()
        screenData.cargos.forEach { cargo ->
            if (cargo.id == cargoId) {
                cargo.copy(isFavorite = isFavorite).let { updatedCargos.add(it) }
            } else {
                updatedCargos.add(cargo)
            }
        }
        screenData = screenData.copy(cargos = updatedCargos)
        updateState()
    }

    private suspend fun showFavoriteMessage(cargoNumber: String, isFavorite: Boolean) {
        val message = if (isFavorite) {
            ResourcesUtils.getString(
                resId = R.string.hint_cargo_was_added_to_favorites,
                cargoNumber
            )
        } else {
            ResourcesUtils.getString(
                resId = R.string.hint_cargo_was_removed_from_favorites,
                cargoNumber
            )
        }
        screenEventsChannel.send(
            CargosByNumberScreenEvent.ShowSnackbar(
                message = message,
                isError = false
            )
        )
    }

    private suspend fun showFavoriteErrorMessage(errorMessage: String? = null) {
        val message: String = if (errorMessage.isNullOrEmpty()) {
            ResourcesUtils.getString(R.string.error_something_went_wrong)
        } else {
            errorMessage
        }
        screenEventsChannel.send(
            CargosByNumberScreenEvent.ShowSnackbar(
                message = message,
                isError = true
            )
        )
    }

    private fun sendFavoriteAnalytics(isFavorite: Boolean, isSuccess: Boolean) {
        val result: OperationResult = if (isSuccess) {
            OperationResult.Success
        } else {
            OperationResult.Failure
        }
        if (isFavorite) {
            SearchCargoesAnalytics.sendCargoItemAddFavoriteEvent(operationResult = result)
        } else {
            SearchCargoesAnalytics.sendCargoItemRemoveFavoriteEvent(operationResult = result)
        }
    }

    /**
     * MutableStateFlow ignores an assignment equal to its current value, so a snapshot that
     * compares equal emits nothing.
     */
    private fun updateState() {
        mutableScreenState.value = screenData
    }

    private fun setScreenStateToError() {
        screenData = screenData.copy(isError = true, isLoading = false)
        updateState()
    }

    /**
     * isError is left as it is; only the success path clears it.
     */
    private fun setScreenStateToLoading() {
        screenData = screenData.copy(isLoading = true)
        updateState()
    }

    fun onClearTextInputClicked() {
        // Goes straight to the empty-prompt state without calling loadCargos.
        screenData = screenData.copy(searchQuery = null)
        updateCargosAndSetScreenStateToSuccess(cargos = emptyList())
    }

    /**
     * Each change cancels the previous search and starts a new one for the new query.
     */
    fun onSearchQueryChanged(query: String?) {
        screenData = screenData.copy(searchQuery = query)
        loadCargos()
    }

    fun onFavoriteClicked(cargo: Cargo) {
        changeFavorite(cargo = cargo)
    }

    /**
     * Reloads the results for the current query so the list reflects the latest favorite flags.
     */
    fun onCargoFavoriteChanged() {
        loadCargos()
    }

}
