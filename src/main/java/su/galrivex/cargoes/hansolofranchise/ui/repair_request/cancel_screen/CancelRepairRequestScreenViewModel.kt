/*
 * Backs the screen for cancelling one repair request. It keeps the typed comment and a loading
 * flag in a StateFlow, and reports outcomes as one-shot events through a channel. The UI feeds
 * comment edits through onCommentChanged, then calls onDeleteClicked. That raises the loading flag
 * and launches a coroutine that sends the id and comment to RepairRequestModel. Success becomes
 * ShowRequestDeleted, an error becomes ShowError with a text from ExecutionErrorUtils, and the
 * loading flag is cleared in both cases. Factory supplies the id and takes the model from the
 * dependency graph.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.cancel_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.repair_request.RepairRequestModel
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton
import su.galrivex.cargoes.hansolofranchise.utils.errors.ExecutionErrorUtils
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class CancelRepairRequestScreenViewModel(
    private val id: String,
    private val repairRequestModel: RepairRequestModel
) : ViewModel() {

    private val _state = MutableStateFlow(ScreenState())
    val state: StateFlow<ScreenState> = _state.asStateFlow()

    /**
     * Capacity Int.MAX_VALUE equals Channel.UNLIMITED, so send never suspends and events raised
     * while nobody collects are buffered. receiveAsFlow hands each event to only one collector.
     */
    private val _eventChannel = Channel<ScreenEvent>(Int.MAX_VALUE)
    val eventChannel: Flow<ScreenEvent> = _eventChannel.receiveAsFlow()

    /**
     * Reads the current value on every access, so each copy below starts from the latest state
     * rather than an earlier snapshot.
     */
    private val screenState: ScreenState
        get() = state.value

    fun onCommentChanged(comment: String) {
        // Edits of 512 characters or more are dropped and the previous text stays, so the stored
        // comment is at most 511 characters long.
        if (comment.length < MAX_LENGTH)
            updateState(screenState.copy(comment = comment))
    }

    fun onDeleteClicked() {
        updateState(screenState.copy(isLoading = true))
        sendDeleteRequest()
    }

    private fun sendDeleteRequest(): Job = viewModelScope.launch {
        val request =
            repairRequestModel.deleteRepairRequest(
                id,
                screenState.comment.orEmpty()
            )
        when (request) {
            is ExecutionResult.Error -> {
                handleError(request.error)
            }
            is ExecutionResult.Success -> {
                handleDeletedSuccess(request.data)
            }
        }

        // Reads the state again after the request returns, so comment edits made while loading are
        // kept. It runs after both the error and success branches.
        updateState(screenState.copy(isLoading = false))
    }

    private fun handleDeletedSuccess(data: String) {
        sendEvent(ScreenEvent.ShowRequestDeleted)
    }

    private fun handleError(error: ExecutionError) {
        val message = ExecutionErrorUtils.getMessageByExecutionError(error)
        sendEvent(ScreenEvent.ShowError(message))
    }

    private fun sendEvent(event: ScreenEvent): Job = viewModelScope.launch {
        _eventChannel.send(event)
    }

    class Factory(private val id: String) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val dependency =
                provideDependency<ApplicationSingleton.IDependency>()
            return CancelRepairRequestScreenViewModel(
                id,
                provideModel(dependency).getModel(
                    RepairRequestModel::class.java
                )
            ) as T
        }
    }

    private fun updateState(newState: ScreenState) {
        _state.value = newState
    }

    companion object {
        const val MAX_LENGTH = 512
    }
}
