/*
 * Provides two reusable Box-scoped composable lambdas: a progress bar for loading and an empty
 * placeholder whose text comes from a string resource.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.reports.EmptyPlaceholder
import ui.ProgressBar

internal val loadingContent: @Composable BoxScope.() -> Unit = {
    ProgressBar()
}

/**
 * The description string is looked up through ResourcesUtils each time the lambda runs.
 */
internal val emptyFiltersPlaceholder: @Composable BoxScope.() -> Unit = {
    EmptyPlaceholder(description = ResourcesUtils.getString(R.string.description_try_another_filters))
}
