/*
 * Drives a searchable, paged list from which the user picks one transport. The private screenState
 * is the source of truth: each change is copied and republished as Success through the state flow,
 * while a paging failure publishes Error without discarding it. Loads go through a
 * DefaultPaginator whose callbacks fetch from the reports model with the current filters, append
 * results and advance the cursor. Confirmation leaves as a one-shot event on a channel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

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

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Transport
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportationType
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.reports.IReportsModel
import su.galrivex.cargoes.hansolofranchise.utils.paginator.DefaultPaginator

class TransportSelectionViewModel(
    private val reportsModel: IReportsModel,
    transport: Transport?,
    transportationType: TransportationType?
) : ViewModel() {

    /**
     * Holds the running load; each loadNextItems call replaces it, so at most one load launched
     * here is active.
     */
    private var job: Job? = null
    /**
     * Sent with every request; the transport type is fixed at construction, while the search text
     * changes as the user types.
     */
    private var filters = TransportFilter(transportType = transportationType)
    /**
     * Kept outside the flow so an Error emission does not lose the loaded items; a later Success
     * republishes them.
     */
    private var screenState = ScreenState(
        selectedTransport = transport,
        lastSelectedTransport = transport
    )

    /**
     * Unlimited buffer, so send never suspends and a confirm sent while nothing collects is kept
     * until it is collected.
     */
    private val _eventChannel = Channel<TransportSelectionEvent>(Channel.UNLIMITED)
    val eventChannel: Flow<TransportSelectionEvent> = _eventChannel.receiveAsFlow()
    private val mutableScreenState: MutableStateFlow<TransportSelectionState> =
        MutableStateFlow<TransportSelectionState>(TransportSelectionState.Success(screenState))
    /**
     * getNextKey treats page as an item offset: key 1 requests items 1..16, and 16 results make
     * the next key 17; a short page, such as 10 items, sets endReached.
     */
    private val paginator = DefaultPaginator(
        initialKey = screenState.page,
        onLoadUpdated = {
            screenState = screenState.copy(loadingNext = it)
            showTransportList()
        },
        onRequest = { nextPage ->
            reportsModel.getResources(
                filters,
                createPaginationForNextPage(nextPage)
            )
        },
        getNextKey = { screenState.page + it.items.size },
        onError = {
            mutableScreenState.value = TransportSelectionState.Error(it)
        },
        onSuccess = { result, nextPage ->
            screenState = screenState.copy(
                transports = screenState.transports + result.items,
                endReached = result.items.size < PAGE_SIZE,
                page = nextPage
            )
            showTransportList()
        }
    )
    val screenStateFlow: StateFlow<TransportSelectionState>
        get() = mutableScreenState.asStateFlow()

    init {
        // Starts the first load at once; the state already begins with loadingNext true.
        loadNextItems()
    }

    fun onTextChanged(query: String) {
        // Paging is reset, then the items are cleared and the offset returns to 1 for the new
        // search; loadNextItems cancels any load still running for the old query.
        paginator.reset()
        filters = filters.copy(search = query)
        screenState = screenState.copy(transports = emptyList(), page = 1)
        loadNextItems()
    }

    fun onTransportSelected(transport: Transport?) {
        // Compares with equals and republishes only on a real change, so selecting the same
        // transport again emits nothing.
        if (screenState.selectedTransport != transport) {
            screenState = screenState.copy(selectedTransport = transport)
            showTransportList()
        }
    }

    fun onConfirmClick() {
        viewModelScope.launch {
            _eventChannel.send(
                TransportSelectionEvent.ConfirmBtnClicked(
                    selectedTransport = screenState.selectedTransport
                )
            )
        }
    }

    fun onClearQuery() {
        onTextChanged("")
    }

    fun onTryAgainBtnClicked() {
        loadNextItems()
    }

    fun onEndScrolled() {
        loadNextItems()
    }

    private fun loadNextItems() {
        // Cancelling first lets a new query or retry replace an older load that is still running,
        // rather than running alongside it.
        job?.cancel()
        job = viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

    private fun showTransportList() {
        mutableScreenState.value = TransportSelectionState.Success(screenState)
    }

    /**
     * Inclusive range of PAGE_SIZE items: key 17 gives 17..32.
     */
    private fun createPaginationForNextPage(key: Int) =
        Pagination(
            cursorStart = key,
            cursorEnd = key + PAGE_SIZE - 1
        )

    class Factory(
        val transport: Transport?,
        val transportationType: TransportationType?
    ) : ViewModelProvider.Factory {

        // Ignores modelClass and always builds this view model, taking the reports model from
        // provideModel; the cast is unchecked.
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            @Suppress("UNCHECKED_CAST")
            return TransportSelectionViewModel(
                provideModel<IReportsModel>(),
                transport,
                transportationType
            ) as T
        }
    }

    private companion object {
        /**
         * Items per request, and also the count below which a page marks the end of the list.
         */
        const val PAGE_SIZE = 16
    }
}
