/*
 * Models the report screen's events: opening a time-period picker with the current period and its
 * options, or opening transport selection.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TimePeriod
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Transport
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportationType

sealed class ReportScreenEvent {

    /**
     * The current period arrives as a plain String, while the options are TimePeriod objects.
     */
    class OnShowTimePriodSelectorClicked(
        val timePeriod: String,
        val availableTimePeriods: List<TimePeriod>
    ) : ReportScreenEvent()

    /**
     * Either argument may be null.
     */
    class OnShowTruckSelectionScreen(
        val transport: Transport?,
        val transportationType: TransportationType?
    ) : ReportScreenEvent()
}
