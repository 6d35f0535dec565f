/*
 * Keeps the filter selections for a transportation search screen, publishes them as screen state,
 * and keeps a live count of matching transportations. Every handler that changes a filter builds a
 * new TransportationsFilters copy and passes it to updateFilters. That method stores the copy in
 * screenData, republishes the screen state, and either resets the count or reloads it. Selection
 * clicks and the search button only emit one-shot events, each carrying the currently applied
 * value for the UI to preselect. screenData is the one mutable snapshot that the handlers and the
 * count request read; user features are merged into it asynchronously at creation.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters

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
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.DriverName
import su.galrivex.cargoes.hansolofranchise.core.entities.Manager
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.model.transportations.TransportationsModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationPaymentFilter
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TransportationsFilters

class TransportationsSearchFiltersViewModel(
    private val transportationsModel: TransportationsModel,
    private val transportationsType: TransportationsType,
    private val userFeaturesModel: UserFeaturesModel
) : ViewModel() {

    /**
     * With unlimited capacity, send never suspends, so events are kept until screenEventFlow is
     * collected; receiveAsFlow hands each event to one collector only.
     */
    private val screenEventChannel = Channel<TransportationsSearchFiltersScreenEvent>(capacity = Channel.UNLIMITED)
    private val mutableScreenState: MutableStateFlow<TransportationsSearchFiltersScreenState>
    private val mutableCountState: MutableStateFlow<FoundTransportationsCountState>
    /**
     * This is replaced through copy rather than mutated, so each published Filters state wraps the
     * snapshot as it was at that moment.
     */
    private var screenData: TransportationsSearchFiltersScreenData
    /**
     * Holds the in-flight count request so a newer change can cancel it, which stops a stale
     * result from overwriting newer count state.
     */
    private var loadTransportationsCountJob: Job? = null

    init {
        screenData = TransportationsSearchFiltersScreenData(
            appliedFilters = TransportationsFilters(transportationsType)
        )

        // Default filters are published at once, before the user features are merged in.
        mutableScreenState = MutableStateFlow(TransportationsSearchFiltersScreenState.Filters(screenData))
        mutableCountState = MutableStateFlow(FoundTransportationsCountState.Initial)

        // Started last: the main dispatcher may run the block immediately, before later initializers
        viewModelScope.launch {
            val userFeatures = userFeaturesModel.userFeatures
            // screenData is read again at the copy, so filters changed before this point are kept
            // alongside the features.
            screenData = screenData.copy(activeUserFeatures = userFeatures)
            setScreenStateToSuccess()
        }
    }

    val screenEventFlow: Flow<TransportationsSearchFiltersScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    val screenStateFlow: StateFlow<TransportationsSearchFiltersScreenState>
        get() = mutableScreenState.asStateFlow()

    val countStateFlow: StateFlow<FoundTransportationsCountState>
        get() = mutableCountState.asStateFlow()

    fun onResetButtonClicked() {
        // A fresh default makes isEmptyFilters true, which cancels any pending count, resets the
        // count to Initial and turns isCanReset off.
        updateFilters(TransportationsFilters(transportationsType))
    }

    fun onLoadingSitesSelectionClicked() {
        val loadingSite = screenData.appliedFilters.loadingSite
        sendScreenEvent(TransportationsSearchFiltersScreenEvent.ShowLoadingSites(selectedSite = loadingSite))
    }

    fun onUnloadingSitesSelectionClicked() {
        val unloadingSite = screenData.appliedFilters.unloadingSite
        sendScreenEvent(TransportationsSearchFiltersScreenEvent.ShowUnloadingSites(selectedSite = unloadingSite))
    }

    fun onLoadingSiteChanged(selectedSite: Site?) {
        updateFilters(screenData.appliedFilters.copy(loadingSite = selectedSite))
    }

    fun onUnloadingSiteChanged(selectedSite: Site?) {
        updateFilters(screenData.appliedFilters.copy(unloadingSite = selectedSite))
    }

    fun onPeriodStartClicked() {
        val appliedFilters = screenData.appliedFilters
        // The picker opens on today, normalized by DateUtils, when no start is set; the non-null
        // assertion assumes DateUtils returns a value for a non-null date.
        val currentTimeStartOfDayUTC = changeTimeToStartOfDayUTC(createCurrentDateTime())!!
        val dateTime = appliedFilters.periodStart ?: currentTimeStartOfDayUTC
        sendScreenEvent(TransportationsSearchFiltersScreenEvent.ShowPeriodStartDatePicker(selectedDate = dateTime))
    }

    fun onPeriodEndClicked() {
        val appliedFilters = screenData.appliedFilters
        val currentTimeStartOfDayUTC = changeTimeToStartOfDayUTC(createCurrentDateTime())!!
        val dateTime = appliedFilters.periodEnd ?: currentTimeStartOfDayUTC
        sendScreenEvent(TransportationsSearchFiltersScreenEvent.ShowPeriodEndDatePicker(selectedDate = dateTime))
    }

    fun onPeriodStartClearClicked() {
        updateFilters(screenData.appliedFilters.copy(periodStart = null))
    }

    fun onPeriodEndClearClicked() {
        updateFilters(screenData.appliedFilters.copy(periodEnd = null))
    }

    /**
     * Keeps start no later than end by pulling end forward. Example: with end on day 10, picking
     * start on day 15 sets both to day 15; picking day 5 leaves end on day 10.
     */
    fun onPeriodStartChanged(periodStart: DateTime) {
        val periodEnd = screenData.appliedFilters.periodEnd
        val periodStartStartOfDayUTC = changeTimeToStartOfDayUTC(periodStart)
        val updatedPeriodEnd = if (null != periodEnd && periodEnd.isBefore(periodStartStartOfDayUTC)) {
            periodStartStartOfDayUTC
        } else {
            periodEnd
        }
        updateFilters(
            screenData.appliedFilters.copy(
                periodStart = periodStartStartOfDayUTC,
                periodEnd = updatedPeriodEnd
            )
        )
    }

    /**
     * Mirrors onPeriodStartChanged. A stored start later than the new end is moved back to the
     * end, so the range never inverts.
     */
    fun onPeriodEndChanged(periodEnd: DateTime) {
        val periodStart = screenData.appliedFilters.periodStart
        val periodEndStartOfDayUTC = changeTimeToStartOfDayUTC(periodEnd)
        val updatedPeriodStart = if (null != periodStart && periodStart.isAfter(periodEndStartOfDayUTC)) {
            periodEndStartOfDayUTC
        } else {
            periodStart
        }
        updateFilters(
            screenData.appliedFilters.copy(
                periodStart = updatedPeriodStart,
                periodEnd = periodEndStartOfDayUTC
            )
        )
    }

    fun onDriverSelectionClicked() {
        val driver = screenData.appliedFilters.driver
        sendScreenEvent(TransportationsSearchFiltersScreenEvent.ShowDriversSelection(selectedDriver = driver))
    }

    fun onTruckSelectionClicked() {
        val truck = screenData.appliedFilters.truck
        sendScreenEvent(TransportationsSearchFiltersScreenEvent.ShowTrucksSelection(selectedTruck = truck))
    }

    fun onManagerSelectionClicked() {
        val manager = screenData.appliedFilters.manager
        sendScreenEvent(TransportationsSearchFiltersScreenEvent.ShowManagersSelection(selectedManager = manager))
    }

    fun onSearchButtonClicked() {
        val appliedFilters = screenData.appliedFilters
        // Validation runs only here; the change handlers accept any combination. An invalid set
        // emits an error event instead of navigating.
        val event = if (TransportationsSearchFiltersValidation().isValid(appliedFilters)) {
            TransportationsSearchFiltersScreenEvent.NavigateToFilteredTransportations(
                filters = appliedFilters
            )
        } else {
            TransportationsSearchFiltersScreenEvent.ShowFiltersFillingError
        }
        sendScreenEvent(event)
    }

    fun onDriverSelected(driver: DriverName?) {
        updateFilters(screenData.appliedFilters.copy(driver = driver))
    }

    fun onTruckSelected(truck: String?) {
        updateFilters(screenData.appliedFilters.copy(truck = truck))
    }

    fun onManagerSelected(manager: Manager?) {
        updateFilters(screenData.appliedFilters.copy(manager = manager))
    }

    fun onExpressPaymentChanged(isExpressPayment: Boolean) {
        // Unchecking stores DEFAULT rather than clearing the payment filter.
        val paymentFilter = if (isExpressPayment)
            TransportationPaymentFilter.EXPRESS
        else
            TransportationPaymentFilter.DEFAULT
        updateFilters(screenData.appliedFilters.copy(paymentFilter = paymentFilter))
    }

    fun onFuelAfterLoading(isFuelAfterLoading: Boolean) {
        // An unchecked box is stored as null rather than false, so only a checked box counts as a
        // set value.
        updateFilters(screenData.appliedFilters.copy(isFuelAfterLoading = if(isFuelAfterLoading) true else null))
    }

    /**
     * screenData must be updated first, because both the published state and the count coroutine
     * read screenData.appliedFilters.
     */
    private fun updateFilters(filters: TransportationsFilters) {
        updateScreenDataWithFilters(filters)
        setScreenStateToSuccess()
        updateTransportationsCountState(filters)
    }

    /**
     * Empty filters send no request; the count shows Initial instead of a total for everything.
     */
    private fun updateTransportationsCountState(filters: TransportationsFilters) {
        if (isEmptyFilters(filters)) {
            loadTransportationsCountJob?.cancel()
            setCountStateToInitial()
        } else {
            setCountStateToLoading()
            loadTransportationsCount()
        }
    }

    private fun loadTransportationsCount() {
        // Cancelling before relaunching keeps at most one count request running, so the last
        // filter change decides the shown count.
        loadTransportationsCountJob?.cancel()
        loadTransportationsCountJob = viewModelScope.launch {
            // This reads screenData when the coroutine runs, not the filters passed to
            // updateFilters; they match because updateScreenDataWithFilters has already run.
            val executionResult = transportationsModel.getTransportationsCount(screenData.appliedFilters)
            if (executionResult is ExecutionResult.Success) {
                onTransportationsCountLoaded(transportationsCount = executionResult.data)
            } else if (executionResult is ExecutionResult.Error) {
                setCountStateToInitial()
            }
        }
    }

    private fun onTransportationsCountLoaded(transportationsCount: Int) {
        // Zero is shown as NotFound rather than Count(0); for example, 3 becomes Count(3).
        if (transportationsCount == 0)
            mutableCountState.value = FoundTransportationsCountState.NotFound
        else
            mutableCountState.value = FoundTransportationsCountState.Count(transportationsCount)
    }

    private fun updateScreenDataWithFilters(filters: TransportationsFilters) {
        screenData = screenData.copy(
            appliedFilters = filters,
            isCanReset = !isEmptyFilters(filters)
        )
    }

    private fun setScreenStateToSuccess() {
        mutableScreenState.value = TransportationsSearchFiltersScreenState.Filters(screenData)
    }

    private fun setCountStateToLoading() {
        mutableCountState.value = FoundTransportationsCountState.Loading
    }

    private fun setCountStateToInitial() {
        mutableCountState.value = FoundTransportationsCountState.Initial
    }

    private fun sendScreenEvent(event: TransportationsSearchFiltersScreenEvent) {
        // Sends through viewModelScope, so events are no longer sent once the ViewModel is
        // cleared.
        viewModelScope.launch { screenEventChannel.send(event) }
    }

    private fun changeTimeToStartOfDayUTC(date: DateTime): DateTime? {
        return DateUtils.resetDatesTimezoneHoursMinutesSecondsMillis(date)
    }

    private fun createCurrentDateTime(): DateTime {
        return DateTime.now()
    }

    /**
     * Compares with a freshly built default for the same type, so any field that differs makes the
     * filters non-empty.
     */
    private fun isEmptyFilters(appliedFilters: TransportationsFilters) = appliedFilters ==
            TransportationsFilters(transportationsType = transportationsType)
}
