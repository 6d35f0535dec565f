/*
 * Turns a chip pick into a report time-period change, as an object that fits any (ChipsData) ->
 * Unit slot.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports

import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.ChipsData
import su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen.ReportViewModel

internal class ChipsTimePeriodChanged(
    private val viewModel: ReportViewModel,
) : (ChipsData) -> Unit {
    override fun invoke(chip: ChipsData) {
        // Passes chip.value.value, not the chip itself.
        viewModel.onTimePeriodChanged(chip.value.value)
    }
}
