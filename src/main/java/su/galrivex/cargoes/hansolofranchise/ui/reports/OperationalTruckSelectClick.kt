/*
 * Wraps the view model's truck-select handler as a no-argument click callback; its body matches
 * ReportTruckSelectClick.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports

import su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen.ReportViewModel

internal class OperationalTruckSelectClick(
    private val viewModel: ReportViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onTruckSelectClick()
    }
}
