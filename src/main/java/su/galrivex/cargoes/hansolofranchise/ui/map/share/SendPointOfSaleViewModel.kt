/*
 * Drives a screen that sends a point of sale to drivers. On creation it loads reference data
 * through MapModel, builds selectable limit and truck lists from it, and moves the screen state
 * from Loading to Success or Error. The user picks at most one limit, any number of trucks and an
 * optional comment, all kept here and exposed as flows. Sending builds a request body from the
 * current selections and comment, shows a loader while the call runs, then reports the outcome as
 * a one-off event.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.map.NotificationToDriversBody
import su.galrivex.cargoes.hansolofranchise.core.entities.map.NotifyReferenceDataResponse
import su.galrivex.cargoes.hansolofranchise.core.results.multiservice.MultiserviceExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.map.MapModel
import su.galrivex.cargoes.hansolofranchise.ui.map.share.data.DataForSelection

class SendPointOfSaleViewModel(
    private val pointOfSaleId: String,
    private val mapModel: MapModel,
) : ViewModel() {
    /**
     * Unbounded capacity means send never suspends, and receiveAsFlow hands each event to only one
     * collector, so an outcome is shown once rather than replayed.
     */
    private val screenEventChannel = Channel<SendPointOfSaleScreenEvent>(Channel.UNLIMITED)
    private val mutableScreenStateFlow = MutableStateFlow<SendPointOfSaleScreenState>(SendPointOfSaleScreenState.Loading)
    private val mutableSendingLoaderFlow = MutableStateFlow(false)

    private val mutableSelectedLimitIdFlow = MutableStateFlow<String?>(null)
    private val mutableSelectedTruckIdsFlow = MutableStateFlow<List<String>>(emptyList())

    private var loadNotifyReferenceDataJob: Job? = null
    private var sendNotificationAboutSelectedPointToDriversJob: Job? = null

    /**
     * Trimmed text, or null when nothing but whitespace was entered, so a blank comment goes out
     * as null.
     */
    private var commentText: String? = null

    /**
     * Full lists from the last successful load, which searching and name lookups filter; they stay
     * empty until a load succeeds.
     */
    var originLimits: List<DataForSelection> = emptyList()
        private set
    var originTrucks: List<DataForSelection> = emptyList()
        private set

    fun observeScreenEvent(): Flow<SendPointOfSaleScreenEvent> = screenEventChannel.receiveAsFlow()

    fun observeScreenState(): StateFlow<SendPointOfSaleScreenState> = mutableScreenStateFlow.asStateFlow()

    fun observeSendingLoader(): StateFlow<Boolean> = mutableSendingLoaderFlow.asStateFlow()

    fun observeSelectedLimitId(): StateFlow<String?> = mutableSelectedLimitIdFlow.asStateFlow()

    fun observeSelectedTruckIds(): StateFlow<List<String>> = mutableSelectedTruckIdsFlow.asStateFlow()

    fun getLastCommentText(): String = commentText.orEmpty()

    fun onRepeatLoadNotifyReferenceDataClicked() {
        loadNotifyReferenceData()
    }

    fun onSendNotificationClicked() {
        sendNotificationAboutSelectedPointToDrivers()
    }

    fun onSelectedLimit(limitId: String) {
        selectLimit(limitId)
    }

    fun onSelectedTruck(truckId: String) {
        selectTruck(truckId)
    }

    fun onSelectedAllTrucks(checked: Boolean) {
        selectAllTrucks(checked)
    }

    fun onCommentChange(text: String) {
        commentText = text.trim().ifEmpty { null }
    }

    // Matching ignores whitespace and letter case.
    fun searchLimits(query: String): List<DataForSelection> {
        // For example, query "tr 12" matches a displayName "TR12", and a query made only of
        // whitespace matches every item.
        return originLimits.filter {
            it.displayName.filterNot { spaces -> spaces.isWhitespace() }
                .contains(query.filterNot { it.isWhitespace() }, ignoreCase = true)
        }
    }

    fun searchTrucks(query: String): List<DataForSelection> = originTrucks.filter {
        it.displayName.filterNot { spaces -> spaces.isWhitespace() }
            .contains(query.filterNot { it.isWhitespace() }, ignoreCase = true)
    }

    fun getSelectedLimitName(limitId: String?): String = originLimits.firstOrNull { it.id == limitId }?.displayName.orEmpty()

    /**
     * Names come out in originTrucks order, not selection order, joined with joinToString's
     * default ", " separator.
     */
    fun getSelectedTrucksName(trucksIds: List<String>): String {
        return originTrucks.filter { it.id in trucksIds }.joinToString(
            transform = DataForSelection::displayName,
        )
    }

    init {
        loadNotifyReferenceData()
    }

    private fun loadNotifyReferenceData() {
        // Cancelling the previous load stops an older response from overwriting the state after a
        // repeat click.
        loadNotifyReferenceDataJob?.cancel()
        loadNotifyReferenceDataJob = viewModelScope.launch {
            setState(SendPointOfSaleScreenState.Loading)
            when (val result = mapModel.getNotifyReferenceData()) {
                is MultiserviceExecutionResult.Success -> {
                    onLoadNotifyReferenceDataSuccess(result)
                }
                is MultiserviceExecutionResult.Error -> {
                    onLoadNotifyReferenceDataError()
                }
            }
        }
    }

    private fun onLoadNotifyReferenceDataSuccess(
        result: MultiserviceExecutionResult.Success<NotifyReferenceDataResponse>,
    ) {
        val data = result.data

        val generator = SendPointOfSaleGenerator(data)
        // Both lists are filled before Success is set, so the UI sees them as soon as it reacts to
        // the new state.
        originLimits = generator.generateLimitsListItems()
        originTrucks = generator.generateTrucksListItems()

        setState(SendPointOfSaleScreenState.Success)
    }

    private fun onLoadNotifyReferenceDataError() {
        setState(SendPointOfSaleScreenState.Error)
    }

    private fun sendNotificationAboutSelectedPointToDrivers() {
        // A new click cancels any send in flight and clears its loader before starting again.
        sendNotificationAboutSelectedPointToDriversJob?.cancel()
        setSendingLoader(false)
        sendNotificationAboutSelectedPointToDriversJob = viewModelScope.launch {
            val limitIds = mutableSelectedLimitIdFlow.value
            val trucksIds = mutableSelectedTruckIdsFlow.value
            // With neither a limit nor a truck selected nothing is sent and no event is emitted;
            // the loader stays off.
            if (limitIds.isNullOrEmpty() && trucksIds.isEmpty()) return@launch
            setSendingLoader(true)
            val body = NotificationToDriversBody(
                truckIds = trucksIds,
                limitId = limitIds,
                comments = commentText,
            )
            // Both branches turn the loader off before emitting the event.
            when (val result = mapModel.sendNotificationAboutSelectedPointToDrivers(pointOfSaleId, body)) {
                is MultiserviceExecutionResult.Success -> {
                    setSendingLoader(false)
                    sendEvent(SendPointOfSaleScreenEvent.PointHasBeenSent)
                }
                is MultiserviceExecutionResult.Error -> {
                    setSendingLoader(false)
                    sendEvent(SendPointOfSaleScreenEvent.PointHasNotBeenSent)
                }
            }
        }
    }

    private fun setState(state: SendPointOfSaleScreenState) {
        mutableScreenStateFlow.value = state
    }

    private fun setSendingLoader(isLoading: Boolean) {
        mutableSendingLoaderFlow.value = isLoading
    }

    private suspend fun sendEvent(event: SendPointOfSaleScreenEvent) {
        screenEventChannel.send(event)
    }

    private fun selectLimit(limitId: String) {
        // Tapping the selected limit again clears it; tapping a different one replaces it, so at
        // most one limit is selected.
        mutableSelectedLimitIdFlow.value = mutableSelectedLimitIdFlow.value.orEmpty().run {
            if (this == limitId) null
            else limitId
        }
    }

    private fun selectTruck(truckId: String) {
        // Toggles on a copy, then publishes a fresh read-only list, leaving the previous flow
        // value untouched.
        val curItems = mutableSelectedTruckIdsFlow.value.toMutableList()
        if (curItems.contains(truckId)) {
            curItems -= truckId
        } else {
            curItems += truckId
        }
        mutableSelectedTruckIdsFlow.value = curItems.toList()
    }

    private fun selectAllTrucks(checked: Boolean) {
        if (checked) {
            // Selects every loaded truck; before a successful load this yields an empty list.
            mutableSelectedTruckIdsFlow.value = originTrucks.map(
                transform = DataForSelection::id,
            )
        } else {
            mutableSelectedTruckIdsFlow.value = emptyList()
        }
    }
}
