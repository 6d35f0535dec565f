/*
 * Forwards a tap on the reporting-step row to the view model as a no-argument callback object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports

import su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen.ReportViewModel

internal class TimePeriodClicked(
    private val viewModel: ReportViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onTimePeriodClicked()
    }
}
