/*
 * Loads a transportation request's history through RequestDetailsModel and exposes it as a state
 * flow, along with a channel of one-shot download events. A load starts in init and again on retry
 * or refresh. Each load launches a coroutine in viewModelScope, and its result becomes Success,
 * HistoryUnavailable or Error. The loaded history is kept in a lateinit field that Success and
 * Refreshing both read, so the field must be set before either state is built. A download click
 * fetches a URL and, on success, queues a DownloadHistoryFile event named after the request
 * number.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestHistory
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.request_details.RequestDetailsModel

class TransportationHistoryViewModel(
    private val requestId: String,
    private val requestNumber: String,
    private val requestDetailsModel: RequestDetailsModel
) : ViewModel() {

    private val mutableScreenState =
        MutableStateFlow<TransportationHistoryScreenState>(TransportationHistoryScreenState.Loading)

    /**
     * With unlimited capacity, send never suspends. Events are buffered until the screen collects
     * them, and receiveAsFlow hands each one to a single collector.
     */
    private val screenEventChannel = Channel<TransportationHistoryScreenEvent>(Channel.UNLIMITED)

    private lateinit var history: TransportationRequestHistory

    val screenStateFlow: StateFlow<TransportationHistoryScreenState>
        get() = mutableScreenState.asStateFlow()

    val screenEventFlow: Flow<TransportationHistoryScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    fun onRepeatButtonClicked() {
        setScreenStateToLoading()

        loadRequestHistory()
    }

    fun onRefreshTriggered() {
        // Refreshing reads the history field, so this relies on an earlier load having reached
        // onRequestHistoryLoaded.
        setScreenStateToRefreshing()

        loadRequestHistory()
    }

    fun onDownloadButtonClicked() {
        viewModelScope.launch {
            val executionResult = requestDetailsModel.getTransportationRequestHistoryFileDownloadUrl(requestId)

            // Only a successful result sends an event; any other result leaves state and events
            // untouched.
            if (executionResult is ExecutionResult.Success<String>) {
                val url = executionResult.data

                sendDownloadRequestDetailsFileEvent(url)
            }
        }
    }

    /**
     * Placed after the property initializers, so the state flow and the channel exist before the
     * first load starts.
     */
    init {
        loadRequestHistory()
    }

    private fun loadRequestHistory() {
        viewModelScope.launch {
            val executionResult = requestDetailsModel.getTransportationRequestHistory(requestId)

            if (executionResult is ExecutionResult.Success<TransportationRequestHistory>) {
                val history = executionResult.data

                onRequestHistoryLoaded(history)
            } else if (executionResult is ExecutionResult.Error) {
                val error = executionResult.error

                onRequestHistoryLoadingFailed(error)
            }
        }
    }

    private fun onRequestHistoryLoaded(history: TransportationRequestHistory) {
        // Stored even when events are empty, so a later refresh has a history to show.
        this.history = history

        if (history.events.isNullOrEmpty()) {
            setScreenStateToHistoryUnavailable()
        } else {
            setScreenStateToSuccess()
        }
    }

    private fun onRequestHistoryLoadingFailed(error: ExecutionError) {
        setScreenStateToError(error)
    }

    private fun sendDownloadRequestDetailsFileEvent(url: String) {
        val fileName = generateRequestDetailsFileName()

        sendScreenEvent(TransportationHistoryScreenEvent.DownloadHistoryFile(url, fileName))
    }

    private fun generateRequestDetailsFileName(): String {
        // For request number 123, this gives 123_history.
        return "${requestNumber}_history"
    }

    private fun setScreenStateToLoading() {
        mutableScreenState.value = TransportationHistoryScreenState.Loading
    }

    private fun setScreenStateToSuccess() {
        mutableScreenState.value = TransportationHistoryScreenState.Success(history)
    }

    private fun setScreenStateToRefreshing() {
        mutableScreenState.value = TransportationHistoryScreenState.Refreshing(history)
    }

    private fun setScreenStateToHistoryUnavailable() {
        mutableScreenState.value = TransportationHistoryScreenState.HistoryUnavailable
    }

    private fun setScreenStateToError(error: ExecutionError) {
        mutableScreenState.value = TransportationHistoryScreenState.Error(error)
    }

    private fun sendScreenEvent(event: TransportationHistoryScreenEvent) {
        // Launched in a coroutine so that the suspending send can be called from non-suspending
        // code.
        viewModelScope.launch {
            screenEventChannel.send(event)
        }
    }
}
