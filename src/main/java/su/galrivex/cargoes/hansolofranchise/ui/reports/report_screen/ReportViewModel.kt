/*
 * Backs a report screen by keeping filters, dashboards and loading/error flags in one StateFlow,
 * and sending one-off navigation events through a queued channel. Creation loads the report's
 * default filters, which in turn triggers the dashboard request. Date, transport and period
 * handlers update the local filters; only some of them reload at once, and the rest wait for
 * submit. Request results are merged into the state, and failures are split into a forbidden flag
 * and a generic error flag.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.analytics.screens.reports.ReportsScreenAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.converters.toLocalFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.converters.toReportsFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Dashboard
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.LocalFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Report
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TimePeriod
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Transport
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Transportation
import su.galrivex.cargoes.hansolofranchise.core.results.reports.ReportRequestExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.reports.ReportsRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.reports.IReportsModel
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class ReportViewModel(
    private val report: Report,
    private val reportsModel: IReportsModel,
) : ViewModel() {

    /**
     * Unlimited capacity means send never suspends. receiveAsFlow hands each event to one
     * collector only, and events wait in the queue until something collects them.
     */
    private val _eventChannel = Channel<ReportScreenEvent>(Channel.UNLIMITED)
    private val eventChannel = _eventChannel.receiveAsFlow()
    private val mutableScreenState: MutableStateFlow<ScreenStateData>

    fun getEventChannel(): Flow<ReportScreenEvent> = eventChannel
    fun getScreenStateFlow(): StateFlow<ScreenStateData> = mutableScreenState.asStateFlow()

    init {
        // Must be assigned before loadReport runs, because loadReport reads and updates this flow
        // at once.
        mutableScreenState = MutableStateFlow(ScreenStateData(report = report))
        loadReport()
    }

    /**
     * Re-reads the current value on every access, so two reads inside one method can see different
     * filters if an update happened between them.
     */
    private val state: ScreenStateData
        get() = mutableScreenState.value

    /**
     * In Month mode the start snaps to the first day of its month, e.g. 17 March becomes 1 March.
     * A null date is logged but changes nothing.
     */
    fun onFromChanged(date: DateTime?) {
        ReportsScreenAnalytics.sendFilterStartDateSelectEvent(state.report.name)
        date?.let {
            val newDate = if (state.localFilters.timePeriod == MONTH) {
                it.withDayOfMonth(it.dayOfMonth().minimumValue)
            } else it
            onFiltersChanged(state.localFilters.copy(from = newDate))
            // The state is read again here, so the comparison uses the start that was just saved.
            // If the start is after the end, the end is moved to it, and in Month mode that also
            // snaps it to the month's end.
            if (newDate.isAfter(state.localFilters.to)) {
                onToChanged(newDate)
            }
        }
    }

    /**
     * The event carries the current transport and transportation type, so the selection screen
     * opens with them.
     */
    fun onTruckSelectClick() {
        ReportsScreenAnalytics.sendFilterTruckSelectEvent(state.report.name)
        sendEvent(
            ReportScreenEvent.OnShowTruckSelectionScreen(
                transport = state.localFilters.transport,
                transportationType = state.localFilters.transportationType
            )
        )
    }


    /**
     * With Month, picking 10 February of a past month gives the last day of February. Picking any
     * day of the current month gives the current moment, time included. Other periods keep the
     * date as is.
     */
    fun onToChanged(date: DateTime?) {
        ReportsScreenAnalytics.sendFilterEndDateSelectEvent(state.report.name)
        date?.let {
            val now = DateTime.now()
            val currentMonth = now.monthOfYear
            val selectedMonth = it.monthOfYear
            val newDate = if (state.localFilters.timePeriod == MONTH) {
                val monthEnd = it.dayOfMonth().maximumValue
                // The current month ends today, other months at their last day
                if (selectedMonth == currentMonth && it.year == now.year) DateTime.now() else it.withDayOfMonth(monthEnd)
            } else it
            onFiltersChanged(state.localFilters.copy(to = newDate))
            // An end before the start pulls the start back to it. In Month mode that start snaps
            // to the first day of the month, so the range becomes that single month.
            if (newDate.isBefore(state.localFilters.from)) {
                onFromChanged(newDate)
            }
        }
    }

    /**
     * Sends nothing unless both the current period and the list of available periods are set.
     */
    fun onTimePeriodClicked() {
        if (state.localFilters.timePeriod != null && state.localFilters.availableTimePeriods != null) {
            sendEvent(
                ReportScreenEvent.OnShowTimePriodSelectorClicked(
                    state.localFilters.timePeriod!!,
                    state.localFilters.availableTimePeriods!!
                )
            )
        }
    }

    /**
     * This overload logs the key and reloads at once. The TimePeriod overload below only stores
     * the value and waits for submit.
     */
    fun onTimePeriodChanged(timePeriodKey: String) {
        ReportsScreenAnalytics.sendChipsClickEvent(timePeriodKey)
        onFiltersChanged(state.localFilters.copy(timePeriod = timePeriodKey))
        loadDashBoard()
    }

    fun onTimePeriodChanged(timePeriod: TimePeriod) {
        onFiltersChanged(state.localFilters.copy(timePeriod = timePeriod.value))
    }

    fun onTransportSelected(transport: Transport?) {
        onFiltersChanged(state.localFilters.copy(transport = transport))
        // Only reports whose type equals this exact string reload on a transport change. Other
        // report types keep the new transport until submit.
        if (report.type == "OperationalPerformanceDashboard") {
            loadDashBoard()
        }
    }

    fun onTransportTypeSelected(transportation: Transportation) {
        // Changing the transport type drops the selected transport
        onFiltersChanged(state.localFilters.copy(transport = null, transportationType = transportation.value))
    }

    fun onTryAgainBtnClicked() {
        loadReport()
    }

    fun onRefreshSwiped() {
        loadReport()
    }

    fun onExpandedClick(dashboard: Dashboard) {
        // Items are matched by equality, and every equal item is replaced by an expanded copy.
        // Nothing here collapses a dashboard.
        mutableScreenState.update { screenState ->
            screenState.copy(
                dashboards = screenState.dashboards.map { item ->
                    if (item == dashboard) dashboard.copy(expanded = true) else item
                }
            )
        }
    }

    fun onSubmitClicked() {
        ReportsScreenAnalytics.sendFilterApplyClickEvent(state.report.name)
        loadDashBoard()
    }

    /**
     * Launched in viewModelScope. Since the channel is unlimited, the send completes without
     * waiting for a collector.
     */
    private fun sendEvent(event: ReportScreenEvent) = viewModelScope.launch {
        _eventChannel.send(event)
    }

    private fun loadDashBoard() {
        // Clears any earlier error before the request. The report id and filters are read when the
        // coroutine runs, so filter edits made before that point are included.
        mutableScreenState.update { screenState -> screenState.copy(isReportsLoading = true, isError = false) }

        viewModelScope.launch {
            when (val reportsRequestExecutionResult = reportsModel.getDashboardById(
                id = state.report.id,
                filters = state.localFilters.toReportsFilters()
            )) {
                is ReportsRequestExecutionResult.Success -> {
                    // Dashboards with six or fewer data entries start expanded, e.g. 4 entries
                    // expanded and 7 collapsed. A null report list becomes empty.
                    mutableScreenState.update { screenState ->
                        screenState.copy(
                            // Small dashboards start expanded
                            dashboards = reportsRequestExecutionResult.data.reports?.map { dashboard ->
                                dashboard.copy(expanded = dashboard.data.size <= 6)
                            } ?: emptyList()
                        )
                    }
                }

                is ReportsRequestExecutionResult.Error -> handleRequestError(
                    reportsRequestExecutionResult.error
                )
            }
            // Runs after both success and error, so the loading flag is cleared once the request
            // returns.
            mutableScreenState.update { screenState ->
                screenState.copy(
                    isReportsLoading = false
                )
            }
        }
    }

    /**
     * Replaces the whole filter object. Callers build it by copying the current filters with one
     * or two fields changed.
     */
    private fun onFiltersChanged(filters: LocalFilters) {
        mutableScreenState.update { screenState ->
            screenState.copy(
                localFilters = filters
            )
        }
    }

    /**
     * Fetches the default filters and overwrites any filters the user chose, then starts the
     * dashboard load. isLoading is cleared as soon as that load is launched, while
     * isReportsLoading stays true until the dashboards return.
     */
    private fun loadReport() {
        mutableScreenState.update { screenState -> screenState.copy(isLoading = true) }
        viewModelScope.launch {
            when (val reportsRequestExecutionResult =
                reportsModel.getDashboardDefaultFilters(report.id)) {
                is ReportsRequestExecutionResult.Success -> {
                    mutableScreenState.update { screenState ->
                        screenState.copy(localFilters = reportsRequestExecutionResult.data.toLocalFilters())
                    }
                    loadDashBoard()
                }

                is ReportsRequestExecutionResult.Error -> handleRequestError(
                    reportsRequestExecutionResult.error
                )
            }
            mutableScreenState.update { screenState ->
                screenState.copy(
                    isLoading = false
                )
            }
        }
    }

    /**
     * Forbidden sets isForbidden, and any other error sets isError. Neither branch clears the
     * other flag.
     */
    private fun handleRequestError(error: ReportRequestExecutionError) {
        if (error is ReportRequestExecutionError.Forbidden) {
            mutableScreenState.update { screenState -> screenState.copy(isForbidden = true) }
        } else {
            mutableScreenState.update { screenState -> screenState.copy(isError = true) }
        }
    }

    /**
     * Resolves the reports model through the application dependency, and the given report becomes
     * the one this ViewModel loads.
     */
    class Factory(private val report: Report) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val dependency = provideDependency<ApplicationSingleton.IDependency>()
            var model = provideModel(dependency).getModel(IReportsModel::class.java)

            return ReportViewModel(report, model) as T
        }
    }

    companion object{
        /**
         * Compared with localFilters.timePeriod to decide whether chosen dates snap to month
         * boundaries.
         */
        const val MONTH = "Month"
    }
}
