/*
 * Fetches the available reports from IReportsModel on creation, on retry and on swipe-to-refresh,
 * and maps the result to Error, Empty or Success on a StateFlow that starts at Loading. Back and
 * report clicks are only forwarded as events through a channel for the screen to act on.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.reports_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Report
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.reports.IReportsModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class ReportsViewModel(private val reportsModel: IReportsModel) : ViewModel() {

    companion object {
        /**
         * Returns a ReportsViewModel whatever class is requested, with its model resolved through
         * provideModel and provideDependency, hence the suppressed cast.
         */
        val Factory: ViewModelProvider.NewInstanceFactory = object : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ReportsViewModel(provideModel<IReportsModel>(provideDependency())) as T
            }
        }
    }

    /**
     * Unlimited capacity means send never suspends, and receiveAsFlow hands each event to a single
     * collector once, so events are not replayed.
     */
    private val _eventChannel = Channel<ReportsScreenEvent>(Channel.UNLIMITED)
    val eventChannel: Flow<ReportsScreenEvent> = _eventChannel
        .receiveAsFlow()

    val screenStateFlow: StateFlow<ReportsScreenState>
        get() = mutableScreenState.asStateFlow()

    /**
     * Must stay declared above the init block, because properties initialise in order and
     * loadReports may write it as soon as it launches.
     */
    private val mutableScreenState = MutableStateFlow<ReportsScreenState>(ReportsScreenState.Loading)

    init {
        loadReports()
    }

    private fun loadReports() {
        viewModelScope.launch {
            val result = reportsModel.getAvailableReports()

            when (result) {
                is ExecutionResult.Error -> {
                    mutableScreenState.value = ReportsScreenState.Error(result.error)
                }

                is ExecutionResult.Success -> {
                    // Null and empty are treated alike: items of null or [] give Empty, and one
                    // report gives Success. The emptyList fallback below only satisfies the
                    // nullable type.
                    if (result.data.items.isNullOrEmpty()) {
                        mutableScreenState.value = ReportsScreenState.Empty
                    } else {
                        mutableScreenState.value = ReportsScreenState.Success(result.data.items ?: emptyList())
                    }
                }
            }
        }
    }

    fun onBackBtnClick() {
        viewModelScope.launch {
            _eventChannel.send(ReportsScreenEvent.BackBtnClicked)
        }
    }

    /**
     * Retry and refresh both rerun loadReports, which sets the state only once the new result
     * arrives.
     */
    fun tryAgainBtnClicked() = loadReports()

    fun onReportSelected(report: Report) {
        viewModelScope.launch {
            _eventChannel.send(ReportsScreenEvent.ReportSelected(report))
        }
    }

    fun onRefreshSwiped() = loadReports()
}
