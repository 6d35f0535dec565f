/*
 * States of the reports list: loading, a failure with its error, a non-empty list of reports, or
 * nothing to show.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.reports_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Report
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed class ReportsScreenState {
    object Loading : ReportsScreenState()
    class Success(val reports: List<Report>) : ReportsScreenState()
    class Error(val error: ExecutionError) : ReportsScreenState()
    object Empty : ReportsScreenState()
}
