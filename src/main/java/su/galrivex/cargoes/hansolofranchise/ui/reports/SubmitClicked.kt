/*
 * Turns an Apply button tap into a call to the view model's submit handler, as a no-argument
 * callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports

import su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen.ReportViewModel

internal class SubmitClicked(
    private val viewModel: ReportViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onSubmitClicked()
    }
}
