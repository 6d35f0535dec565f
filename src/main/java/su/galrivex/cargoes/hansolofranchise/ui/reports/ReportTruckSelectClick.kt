/*
 * Wraps the view model's truck-select handler as a no-argument click callback for the filter
 * panel's transport row.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports

import su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen.ReportViewModel

internal class ReportTruckSelectClick(
    private val viewModel: ReportViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onTruckSelectClick()
    }
}
