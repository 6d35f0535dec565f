/*
 * Holds the editable filter state for a transactions filter screen. Each change handler builds a
 * new TransactionsFilters with copy and stores it in `filters`. It then mirrors that value into
 * `screenData.appliedFilters` and republishes a FiltersShowing state built from the screen data.
 * Clicks that open a picker or a selection list, or that return the result, go out as one-shot
 * events on a channel exposed as a flow. Period start is normalized through a DateUtils reset.
 * Period end is moved to the end of the day in UTC.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionsFilters
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils

class TransactionsFiltersViewModel(transactionsFiltersScreenData: TransactionsFiltersScreenData) :
    ViewModel() {

    /**
     * With UNLIMITED capacity, send never suspends, so events wait in the buffer until a collector
     * reads them. Because receiveAsFlow is used, each event reaches only one collector.
     */
    private val screenEventChannel = Channel<TransactionsFiltersScreenEvent>(Channel.UNLIMITED)
    val screenEventFlow: Flow<TransactionsFiltersScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    private val mutableScreenState =
        MutableStateFlow<TransactionsFiltersScreenState>(
            TransactionsFiltersScreenState.FiltersShowing(transactionsFiltersScreenData)
        )
    val screenStateFlow: StateFlow<TransactionsFiltersScreenState>
        get() = mutableScreenState.asStateFlow()

    /**
     * `filters` and `screenData.appliedFilters` must stay equal. Every mutator updates both, with
     * the filters first and the screen data second, before it emits a new state.
     */
    private var filters = transactionsFiltersScreenData.appliedFilters
    private var screenData = transactionsFiltersScreenData

    fun onPeriodStartClicked() {
        val periodStart = filters.periodStart
        val periodEnd = filters.periodEnd
        sendScreenEvent(
            TransactionsFiltersScreenEvent.ShowPeriodStartDatePicker(
                date = periodStart,
                maximumDate = periodEnd
            )
        )
    }

    fun onPeriodEndClicked() {
        val periodEnd = filters.periodEnd
        val periodStart = filters.periodStart
        // The current moment is moved to the end of the day, so the end picker can still select
        // today while it blocks future days.
        val currentDate = changeTimeToEndOfDayUTC(DateTime.now())
        sendScreenEvent(
            TransactionsFiltersScreenEvent.ShowPeriodEndDatePicker(
                date = periodEnd,
                minimumDate = periodStart,
                maximumDate = currentDate
            )
        )
    }

    fun onPeriodStartChanged(date: DateTime) {
        // The start date is passed through the DateUtils reset before it is stored. The end date
        // goes through a different DateUtils call in the next handler.
        filters = filters.copy(periodStart = resetDatesTimezoneHoursMinutesSecondsMillis(date))
        updateScreenDataWithFilters(filters)
        setScreenStateToFiltersShowing()
    }

    fun onPeriodEndChanged(date: DateTime) {
        // The chosen end date is stored at the end of that day in UTC, so the period's upper bound
        // covers the whole selected day.
        filters = filters.copy(periodEnd = changeTimeToEndOfDayUTC(date))
        updateScreenDataWithFilters(filters)
        setScreenStateToFiltersShowing()
    }

    fun onTruckChanged(truckId: String?) {
        filters = filters.copy(truckId = truckId)
        updateScreenDataWithFilters(filters)
        setScreenStateToFiltersShowing()
    }

    fun onTransactionTypesChanged(transactionTypes: List<TransactionTypeForFilter>) {
        filters = filters.copy(transactionTypes = transactionTypes)
        updateScreenDataWithFilters(filters)
        setScreenStateToFiltersShowing()
    }

    fun onTruckSelectionClicked() {
        sendScreenEvent(
            TransactionsFiltersScreenEvent.ShowTruckSelection(
                trucks = screenData.trucks,
                selectedTruckId = filters.truckId
            )
        )
    }

    /**
     * The preselected types are read from screenData rather than filters. The two hold the same
     * value because updateScreenDataWithFilters runs after every change.
     */
    fun onTransactionTypesSelectionClicked() {
        sendScreenEvent(
            TransactionsFiltersScreenEvent.ShowTransactionTypesSelection(
                transactionTypesForFilter = screenData.transactionTypeForFilters,
                selectedTransactionTypesForFilter = screenData.appliedFilters.transactionTypes
            )
        )
    }


    fun onShowHistoryButtonClicked() {
        sendScreenEvent(
            TransactionsFiltersScreenEvent.ShowTransactions(data = filters)
        )
    }

    fun onResetButtonClicked() {
        // Reset restores `initialFilters` from the constructor data, not the `appliedFilters` the
        // screen opened with.
        filters = screenData.initialFilters
        updateScreenDataWithFilters(filters)
        setScreenStateToFiltersShowing()
    }

    private fun updateScreenDataWithFilters(filters: TransactionsFilters) {
        screenData = screenData.copy(appliedFilters = filters)
    }

    private fun setScreenStateToFiltersShowing() {
        mutableScreenState.value = TransactionsFiltersScreenState.FiltersShowing(screenData)
    }

    private fun sendScreenEvent(event: TransactionsFiltersScreenEvent) {
        // Each event gets its own coroutine in viewModelScope. If the ViewModel has been cleared,
        // the launch does not run and the event is lost.
        viewModelScope.launch { screenEventChannel.send(event) }
    }

    private fun resetDatesTimezoneHoursMinutesSecondsMillis(date: DateTime): DateTime {
        // The `!!` throws a NullPointerException if DateUtils returns null for the given date.
        return DateUtils.resetDatesTimezoneHoursMinutesSecondsMillis(date)!!
    }

    private fun changeTimeToEndOfDayUTC(date: DateTime): DateTime {
        return DateUtils.changeTimeToEndOfDayUTC(date)!!
    }
}
