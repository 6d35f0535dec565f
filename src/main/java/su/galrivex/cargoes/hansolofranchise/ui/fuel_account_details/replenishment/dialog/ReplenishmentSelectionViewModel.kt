/*
 * Holds the state of a replenishment selection dialog for one contract and starts loading its item
 * list through ReplenishmentModel as soon as it is created. Every change goes through update on a
 * single MutableStateFlow, so the UI always sees one consistent snapshot of loading, error, items
 * and the SDK readiness flag. A retry cancels any running load before it starts a new one. The
 * nested Factory supplies the contract id and gets the model from provideModel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.ReplenishmentItem
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.replenishment.ReplenishmentModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class ReplenishmentSelectionViewModel(
    private val contractId: String,
    private val replenishmentModel: ReplenishmentModel
) : ViewModel() {
    private val mutableScreenStateFlow: MutableStateFlow<ReplenishmentSelectionData> = MutableStateFlow(ReplenishmentSelectionData())
    val screenStateFlow: StateFlow<ReplenishmentSelectionData>
        get() = mutableScreenStateFlow.asStateFlow()
    /**
     * Kept so that a new load can cancel the one still running, and a late result from an old
     * request cannot overwrite newer state.
     */
    private var loadReplenishmentListJob: Job? = null

    init {
        loadReplenishmentList()
    }

    /**
     * Changes only the readiness flag; copy keeps loading, error and items as they are.
     */
    fun setReadyForSPaySdk(isReadyForSPaySdk: Boolean) {
        mutableScreenStateFlow.update { it.copy(isReadyForSPaySdk = isReadyForSPaySdk) }
    }

    fun onTryAgain() {
        loadReplenishmentList()
    }

    private fun loadReplenishmentList() {
        loadReplenishmentListJob?.cancel()
        loadReplenishmentListJob = viewModelScope.launch {
            // Clears a previous error before the request, so a retry shows loading instead of the
            // old error.
            setScreenToLoading()
            when (val result = replenishmentModel.getReplenishmentList(contractId)) {
                is ExecutionResult.Error -> setScreenToError()
                is ExecutionResult.Success -> setScreenToSuccess(result.data)
            }
        }
    }

    private fun setScreenToLoading() {
        mutableScreenStateFlow.update {
            it.copy(isLoading = true, isError = false)
        }
    }

    private fun setScreenToError() {
        mutableScreenStateFlow.update {
            it.copy(isLoading = false, isError = true)
        }
    }

    /**
     * Items are replaced only here; an error leaves the items from an earlier success in the
     * state.
     */
    private fun setScreenToSuccess(items: List<ReplenishmentItem>) {
        mutableScreenStateFlow.update {
            it.copy(isLoading = false, isError = false, items = items)
        }
    }

    class Factory(private val contractId: String) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds this view model, so the factory must be used only
         * for ReplenishmentSelectionViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ReplenishmentSelectionViewModel(
                contractId,
                provideModel<ReplenishmentModel>()
            ) as T
    }
}
