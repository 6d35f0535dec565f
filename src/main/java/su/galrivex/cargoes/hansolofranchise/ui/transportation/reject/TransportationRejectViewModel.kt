/*
 * Drives the reject screen for one request: it fetches the reject reasons when created, checks the
 * chosen reason and comment, and sends the rejection through RequestDetailsModel. Lasting UI data
 * sits in one state flow, and every handler replaces it with a copy of the current value. One-off
 * actions, such as opening the reason dialog or reporting the outcome, go through an unbounded
 * channel instead. The screen must observe both flows, because the result of a submit arrives as
 * an event only after isSending has been cleared in state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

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
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RejectReason
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.model.request_details.RequestDetailsModel

class TransportationRejectViewModel(
    private val requestId: String,
    private val requestDetailsModel: RequestDetailsModel
): ViewModel() {

    private val mutableScreenState = MutableStateFlow(TransportationRejectScreenState())
    val screenStateFlow: StateFlow<TransportationRejectScreenState>
        get() = mutableScreenState.asStateFlow()
    /**
     * Snapshot for read-modify-write: handlers copy it and write it back through updateState, so
     * each change keeps every field it does not name.
     */
    private val state
        get() = mutableScreenState.value

    /**
     * With UNLIMITED capacity, send never suspends. Events sent while nothing is collecting wait
     * in the buffer, and receiveAsFlow hands each event to one collector only.
     */
    private val screenEventsChannel = Channel<TransportationRejectScreenEvent>(Channel.UNLIMITED)
    val screenEventsFlow: Flow<TransportationRejectScreenEvent>
        get() = screenEventsChannel.receiveAsFlow()


    /**
     * isLoading defaults to true, so the screen shows the loader until this first fetch finishes.
     */
    init {
        loadRejectReasons()
    }

    /**
     * Runs the same fetch again; loadRejectReasons clears hasError first, so the error view goes
     * away while the retry runs.
     */
    fun tryAgain() {
        loadRejectReasons()
    }

    /**
     * Checks stop at the first failure. With no reason chosen, only reasonError is set. With a
     * reason whose commentRequired is true and a comment that is null or empty, only commentError
     * is set. The request is sent only when both checks pass.
     */
    fun onConfirmButtonClicked() {
        val selectedReason = state.selectedReason
        if (selectedReason == null) {
            updateState(
                state.copy(
                    reasonError = ResourcesUtils.getString(R.string.error_required_field),
                )
            )
            return
        }
        val reasonString = selectedReason.id
        if (selectedReason.commentRequired && state.comment.isNullOrEmpty()) {
            updateState(
                state.copy(
                    commentError = ResourcesUtils.getString(R.string.error_required_field),
                )
            )
            return
        }
        // isSending is raised before the coroutine starts and lowered once the request returns.
        updateState(
            state.copy(
                isSending = true,
            )
        )
        rejectTransportationRequest(
            requestId = requestId,
            rejectReasonString = reasonString,
            comment = state.comment,
        )
    }

    /**
     * Resets the comment and its error together with the reason error, so text typed for one
     * reason does not carry over to a reason whose comment rule differs.
     */
    fun onRejectReasonSelected(reason: RejectReason) {
        updateState(
            state.copy(
                selectedReason = reason,
                reasonError = null,
                comment = null,
                commentError = null,
            )
        )
    }

    fun onSelectReasonClicked() {
        sendEvent(
            TransportationRejectScreenEvent.OpenSelectionReasonDialog(
                state.selectedReason,
                state.rejectReasons,
            )
        )
    }

    fun onCommentChanged(comment: String) {
        // Comments longer than 255 characters are ignored
        if (comment.length > 255) return
        updateState(
            state.copy(
                reasonError = null,
                comment = comment,
                commentError = null,
            )
        )
    }

    private fun updateState(newState: TransportationRejectScreenState) {
        mutableScreenState.value = newState
    }

    private fun sendEvent(event: TransportationRejectScreenEvent): Job = viewModelScope.launch {
        screenEventsChannel.send(event)
    }

    /**
     * isLoading drops back to false before the result is checked, so the loader is hidden either
     * way. On success the reason list is replaced; on failure hasError is set.
     */
    private fun loadRejectReasons(): Job = viewModelScope.launch {
        updateState(
            state.copy(isLoading = true, hasError = false)
        )
        val result = requestDetailsModel.getRejectReasons(requestId)
        updateState(
            state.copy(isLoading = false)
        )
        when(result) {
            is ExecutionResult.Error -> handleError(result.error)
            is ExecutionResult.Success -> handleLoadReasonsSuccess(result.data)
        }
    }

    private fun handleLoadReasonsSuccess(rejectReasons: List<RejectReason>) {
        updateState(
            state.copy(
                rejectReasons = rejectReasons,
            )
        )
    }

    private fun handleError(result: ExecutionError) {
        updateState(
            state.copy(hasError = true)
        )
    }

    private fun rejectTransportationRequest(
        requestId: String,
        rejectReasonString: String,
        comment: String?,
    ) {
        viewModelScope.launch {
            val result = requestDetailsModel.rejectTransportationRequest(
                requestId,
                rejectReasonString,
                comment,
            )
            // Turns the call's outcome into a one-off event, and passes the error value along for
            // the screen to show.
            val event = when(result) {
                is ExecutionResult.Success -> TransportationRejectScreenEvent.Rejected
                is ExecutionResult.Error -> TransportationRejectScreenEvent.Error(result.error)
            }
            // Cleared before the event is sent, so sending is already finished in state when the
            // screen handles the outcome.
            updateState(
                state.copy(isSending = false)
            )
            sendEvent(event)
        }
    }

}
