/*
 * Forwards a picked start date to the report view model as a (DateTime) -> Unit callback object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen.ReportViewModel

internal class FromChanged(
    private val viewModel: ReportViewModel,
) : (DateTime) -> Unit {
    override fun invoke(time: DateTime) {
        viewModel.onFromChanged(time)
    }
}
