/*
 * Drives a screen for viewing, replacing or detaching the individual limit of a truck resource.
 * Each result is folded into one screenData snapshot, and updateScreenState pushes that snapshot
 * into the state flow. One-off signals go through a channel instead. Each network operation keeps
 * its own Job, so calling the same operation again cancels its previous run. selectedLimitId
 * follows the user's choice, and limitId keeps the limit that was attached when the screen opened.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.request.IndividualLimitsRequest
import su.galrivex.cargoes.hansolofranchise.data.api.response.IndividualLimitResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.IndividualLimitsResponse
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.UserResourceDetailScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.IndividualLimitGenerator
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

class IndividualLimitEditingScreenViewModel(
    private val resourceId: String,
    private val limitId: String,
    private val resourceModel: UserResourcesModel,
) : ViewModel() {

    /**
     * Every change goes through copy followed by updateScreenState, so collectors of the state
     * flow only see whole snapshots and never a half-updated one.
     */
    private var screenData = IndividualLimitEditingScreenData(limitId)

    /**
     * Because the capacity is UNLIMITED, send never suspends. Events queue until a collector reads
     * them, so signals sent before the UI starts collecting are kept.
     */
    private val screenEventChannel = Channel<UserResourceDetailScreenEvent>(Channel.UNLIMITED)
    /**
     * The getter returns a new wrapper on each access, but all wrappers read the one channel.
     * Several collectors therefore split the events between them rather than each receiving all of
     * them.
     */
    val screenEventFlow: Flow<UserResourceDetailScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    private val mutableScreenState = MutableStateFlow(screenData)
    val screenStateFlow: StateFlow<IndividualLimitEditingScreenData> = mutableScreenState.asStateFlow()

    /**
     * Keeping a separate job per operation means cancelling a reload does not abort a save or a
     * delete.
     */
    private var loadIndividualLimitDetailsJob: Job? = null
    private var loadIndividualLimitJob: Job? = null
    private var linkIndividualLimitToTruckJob: Job? = null
    private var deleteIndividualLimitsFromTruckJob: Job? = null

    /**
     * This starts equal to limitId. linkIndividualLimitToTruck compares the two to skip saving
     * when the choice has not changed.
     */
    private var selectedLimitId: String = limitId

    init {
        loadIndividualLimitDetails()
    }

    fun onShowLimitEditingModes() {
        viewModelScope.launch { screenEventChannel.send(UserResourceDetailScreenEvent.ShowLimitEditingModes) }
    }

    fun onShowSelectionOfLimits() {
        viewModelScope.launch { screenEventChannel.send(UserResourceDetailScreenEvent.ShowSelectionOfLimits) }
    }

    fun onSelectedLimitId(id: String) {
        // Picking the id that is already selected triggers no new fetch.
        if (selectedLimitId != id) {
            selectedLimitId = id
            loadIndividualLimit()
        }
    }

    fun onSaveSelectedLimit() {
        linkIndividualLimitToTruck()
    }

    fun onDeleteLimitsFromTruck() {
        deleteIndividualLimitsFromTruck()
    }

    fun onTryAgainLoadIndividualLimit() {
        loadIndividualLimitDetails()
    }

    /**
     * Cancelling the previous run makes a retry restart cleanly. loadIndividualLimits suspends, so
     * the list of choices is applied before the detail request is launched.
     */
    private fun loadIndividualLimitDetails() {
        loadIndividualLimitDetailsJob?.cancel()
        loadIndividualLimitDetailsJob = viewModelScope.launch {
            setScreenStateToLoading()
            loadIndividualLimits()
            loadIndividualLimit()
        }
    }

    /**
     * If the user picks limit A and then limit B quickly, A's job is cancelled, so A's late
     * response cannot overwrite B's details.
     */
    private fun loadIndividualLimit() {
        loadIndividualLimitJob?.cancel()
        // An empty id means no limit is attached. Placeholder details are shown instead of sending
        // a request.
        if (selectedLimitId.isEmpty()) return setLimitDetailsUndefined()

        loadIndividualLimitJob?.cancel()
        loadIndividualLimitJob = viewModelScope.launch {
            setScreenStateToLoading()
            // On Error the screen switches to the error state, and onTryAgainLoadIndividualLimit
            // reruns the whole loading sequence.
            val result: ExecutionResult<IndividualLimitResponse> = resourceModel.getIndividualLimitByLimitId(selectedLimitId)
            when (result) {
                is ExecutionResult.Success -> onLoadIndividualLimitSuccess(result)
                is ExecutionResult.Error -> setScreenStateToError()
            }
        }
    }

    private fun onLoadIndividualLimitSuccess(result: ExecutionResult.Success<IndividualLimitResponse>) {
        val data: IndividualLimitResponse = result.data
        // setScreenStateToSuccess also stores selectedLimitId, so the UI knows which limit the
        // shown details belong to.
        setScreenStateToSuccess(IndividualLimitGenerator().generateLimitDetailsForEditing(data))
    }

    /**
     * This runs inside the caller's coroutine rather than launching its own, so
     * loadIndividualLimitDetails can wait for it to finish.
     */
    private suspend fun loadIndividualLimits() {
        val request = IndividualLimitsRequest()
        val result: ExecutionResult<IndividualLimitsResponse> = resourceModel.getIndividualLimits(request)
        when (result) {
            is ExecutionResult.Success -> onLoadIndividualLimitsSuccess(result)
            is ExecutionResult.Error -> onLoadIndividualLimitsError()
        }
    }

    private fun onLoadIndividualLimitsSuccess(result: ExecutionResult.Success<IndividualLimitsResponse>) {
        // A null items field is treated as an empty list. Only the selection list is copied here,
        // and the loading flags are left as they were.
        val limits: List<IndividualLimitResponse> = result.data.items ?: emptyList()
        val generatedList: List<LazyListItem> = IndividualLimitGenerator().generateLimitsForSelect(limits)
        screenData = screenData.copy(individualLimitsForSelect = generatedList)
        updateScreenState()
    }

    /**
     * A failure here does not set the error state. The selection list simply becomes empty while
     * the detail load goes on.
     */
    private fun onLoadIndividualLimitsError() {
        screenData = screenData.copy(individualLimitsForSelect = emptyList())
        updateScreenState()
    }

    private fun linkIndividualLimitToTruck() {
        // Example: if limitId is "7" and the user re-selects "7", no request is made and no event
        // is sent.
        if (selectedLimitId == limitId) return

        linkIndividualLimitToTruckJob?.cancel()
        linkIndividualLimitToTruckJob = viewModelScope.launch {
            // On Success, isSavingProcess stays true and LimitHasBeenChanged is sent. Only the
            // Error branch resets the flag.
            setSavingProcess(true)
            val result = resourceModel.linkIndividualLimitToTruck(resourceId, selectedLimitId)
            when (result) {
                is ExecutionResult.Success -> screenEventChannel.send(UserResourceDetailScreenEvent.LimitHasBeenChanged)
                is ExecutionResult.Error -> {
                    setSavingProcess(false)
                    showErrorToast(ResourcesUtils.getString(R.string.error_link_limit))
                }
            }
        }
    }

    /**
     * Only resourceId is sent, and the full loading state is shown rather than the saving flag.
     */
    private fun deleteIndividualLimitsFromTruck() {
        deleteIndividualLimitsFromTruckJob?.cancel()
        deleteIndividualLimitsFromTruckJob = viewModelScope.launch {
            setScreenStateToLoading()
            val result = resourceModel.deleteIndividualLimitsFromTruck(resourceId)
            when (result) {
                is ExecutionResult.Success -> screenEventChannel.send(UserResourceDetailScreenEvent.LimitIsUntiedFromTruck)
                is ExecutionResult.Error -> {
                    // Loading is cleared without setting the error state, so the current details
                    // stay visible beside the toast.
                    setScreenStateToStopLoading()
                    showErrorToast(ResourcesUtils.getString(R.string.error_unlink_limit))
                }
            }
        }
    }

    private fun setScreenStateToLoading() {
        // The saving flag is cleared too, so a pending save indicator never shows together with
        // the loading indicator.
        screenData = screenData.copy(isLoading = true, isError = false, isSavingProcess = false)
        updateScreenState()
    }

    private fun setScreenStateToStopLoading() {
        screenData = screenData.copy(isLoading = false, isError = false, isSavingProcess = false)
        updateScreenState()
    }

    private fun setScreenStateToError() {
        screenData = screenData.copy(isLoading = false, isError = true, isSavingProcess = false)
        updateScreenState()
    }

    private fun setScreenStateToSuccess(individualLimitDetails: List<LazyListItem>) {
        // All three flags are reset together, so a success always replaces an earlier loading or
        // error view.
        screenData = screenData.copy(
            selectedLimitId = selectedLimitId,
            isLoading = false,
            isError = false,
            isSavingProcess = false,
            individualLimitDetails = individualLimitDetails,
        )
        updateScreenState()
    }

    private fun setSavingProcess(isSavingProcess: Boolean) {
        // Only this one flag changes; the rest of the loaded details and the list stay as they
        // are.
        screenData = screenData.copy(isSavingProcess = isSavingProcess)
        updateScreenState()
    }

    private fun setLimitDetailsUndefined() {
        // Passing null asks the generator for its empty detail layout.
        val emptyLimitDetails = IndividualLimitGenerator().generateLimitDetailsForEditing(null)
        setScreenStateToSuccess(emptyLimitDetails)
    }

    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    /**
     * The factory holds the two ids and gets the model from provideModel when it creates the view
     * model.
     */
    class Factory(
        private val resourceId: String,
        private val limitId: String,
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not inspected. The cast assumes the caller asked for this view model
            // type.
            @Suppress("UNCHECKED_CAST")
            return IndividualLimitEditingScreenViewModel(
                resourceId = resourceId,
                limitId = limitId,
                resourceModel = provideModel<UserResourcesModel>(),
            ) as T
        }
    }
}
