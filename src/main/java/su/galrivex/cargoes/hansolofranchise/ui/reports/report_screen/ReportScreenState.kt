/*
 * Defines the report screen's states; only LoadingReports and Success carry ScreenStateData, and
 * the others are data-free singletons.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen

sealed class ReportScreenState {

    object LoadingFilters : ReportScreenState()

    object Forbidden : ReportScreenState()

    class LoadingReports(val data: ScreenStateData) : ReportScreenState()

    class Success(val data: ScreenStateData) : ReportScreenState()

    object Error : ReportScreenState()
}
