/*
 * Binds a dashboard and a hint into a no-argument click callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Dashboard

internal class HintClick(
    private val onHintClick: (String, String) -> Unit,
    private val dashboard: Dashboard,
    private val hint: String,
) : () -> Unit {
    override fun invoke() {
        // The description is read at click time and goes first, the hint second.
        onHintClick(dashboard.description, hint)
    }
}
