/*
 * Immutable snapshot of one report's screen: the report, its local filters and dashboards, plus
 * flags for loading, refreshing, error and forbidden access.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Dashboard
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.LocalFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Report

data class ScreenStateData(
    val report: Report,
    val localFilters: LocalFilters = LocalFilters(),
    val dashboards: List<Dashboard> = emptyList(),
    val isLoading: Boolean = true,
    val isReportsLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val isForbidden: Boolean = false,
)
