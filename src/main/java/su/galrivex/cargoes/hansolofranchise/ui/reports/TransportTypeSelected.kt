/*
 * Forwards a transportation entry picked in the expense report's type chooser to the view model as
 * a (Transportation) -> Unit callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Transportation
import su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen.ReportViewModel

internal class TransportTypeSelected(
    private val viewModel: ReportViewModel,
) : (Transportation) -> Unit {
    override fun invoke(transportation: Transportation) {
        viewModel.onTransportTypeSelected(transportation)
    }
}
