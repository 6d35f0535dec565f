package su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Composable
internal fun BoxScope.LoadingScreen() = loadingContent()

/** Shown when the report has no dashboards for the chosen filters. */
@Composable
internal fun BoxScope.DetailCaption() = emptyFiltersPlaceholder()
