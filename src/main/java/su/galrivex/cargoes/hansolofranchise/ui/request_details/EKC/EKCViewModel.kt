/*
 * Holds the state of a screen where the user picks one answer to a question and sends it. The
 * state flow carries the question, the chosen answer and a sending flag. Each result, success or
 * an error message, goes out as a one-off event through a channel read as a flow. onSelectAnswer
 * has to run before onSendClicked can do anything. The Factory builds the view model from the
 * question and a model taken from provideModel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.EKC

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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.request.ValueDisplayName
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Question
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.request_details.RequestDetailsModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.errors.ExecutionErrorUtils

class EKCViewModel(
    private val requestDetailsModel: RequestDetailsModel,
    private val question: Question
) : ViewModel() {
    private val _stateFlow: MutableStateFlow<ScreenState> = MutableStateFlow(
        ScreenState(
            question = question
        )
    )
    val stateFlow: StateFlow<ScreenState> = _stateFlow.asStateFlow()

    /**
     * Reads the latest snapshot, so guards see the most recently selected answer.
     */
    private val state get() = _stateFlow.value

    /**
     * With unlimited capacity, send never suspends; receiveAsFlow hands each event to one
     * collector, and events are not replayed.
     */
    private val _eventChannel: Channel<ScreenEvent> = Channel(Channel.UNLIMITED)
    val eventFlow: Flow<ScreenEvent> = _eventChannel.receiveAsFlow()


    /**
     * Returns silently, leaving isSending false, when the question id, the selected answer or its
     * value is null. Otherwise isSending is true while sendAnswer runs and turns false after the
     * success or error event has been queued.
     */
    fun onSendClicked(): Job = viewModelScope.launch {
        val questionId = question.id ?: return@launch
        val selectedAnswer = state.selectedAnswer ?: return@launch
        val answerValue = selectedAnswer.value ?: return@launch
        _stateFlow.update { it.copy(isSending = true) }
        when (val executionResult = requestDetailsModel.sendAnswer(questionId, answerValue)) {
            is ExecutionResult.Error -> {
                showError(executionResult.error)
            }

            is ExecutionResult.Success -> {
                showSuccess()
            }
        }
        _stateFlow.update { it.copy(isSending = false) }
    }

    fun onSelectAnswer(answer: ValueDisplayName) {
        _stateFlow.update { it.copy(selectedAnswer = answer) }
    }

    private fun showSuccess() {
        val event = ScreenEvent.ShowSuccess
        sendEvent(event)
    }

    private fun showError(error: ExecutionError) {
        // Turns the error into display text before it goes out as an event.
        val errorMessage = ExecutionErrorUtils.getMessageByExecutionError(error)
        val event = ScreenEvent.ShowError(errorMessage)
        sendEvent(event)
    }

    private fun sendEvent(event: ScreenEvent): Job = viewModelScope.launch {
        _eventChannel.send(event)
    }


    class Factory(private val question: Question) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val model = provideModel<RequestDetailsModel>()
            return EKCViewModel(
                model,
                question
            ) as T
        }
    }
}
