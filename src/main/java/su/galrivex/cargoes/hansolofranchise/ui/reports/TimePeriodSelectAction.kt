/*
 * Binds one time period to a selection callback, so each option can get its own no-argument click
 * handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TimePeriod

internal class TimePeriodSelectAction(
    private val onSelect: (TimePeriod) -> Unit,
    private val availableTimePeriod: TimePeriod,
) : () -> Unit {
    override fun invoke() {
        onSelect(availableTimePeriod)
    }
}
