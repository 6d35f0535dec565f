/*
 * Lays out a filter screen as a full-size white column. The toolbar always shows, and below it
 * exactly one of three bodies is composed, chosen from the two flags. The caller owns all state;
 * this view only maps the flags and callbacks onto the toolbar and the body.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.ui.reports.ErrorPlaceholder
import su.galrivex.cargoes.hansolofranchise.ui.reports.Toolbar
import ui.ProgressBar
import ui.theme.colors

/**
 * Toolbar with the navigation icon, title and reset action, then a loader, the error with retry,
 * or the screen's content, in that order of priority.
 */
@Composable
fun MapFiltersScaffoldView(
    title: String,
    @DrawableRes icon: Int,
    isLoading: Boolean,
    isError: Boolean,
    isResetActionVisible: Boolean,
    onTryAgain: () -> Unit,
    onBackPressed: () -> Unit,
    onReset: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The visibility flag and the reset callback go into MapFiltersResetAction, which the
    // toolbar's actions slot invokes with it as receiver.
    val resetAction = MapFiltersResetAction(isResetActionVisible, onReset)
    Column(modifier = Modifier.fillMaxSize().background(colors.base.white)) {
        Toolbar(
            title = title,
            icon = ImageVector.vectorResource(icon),
            actions = { with(resetAction) { invoke() } },
            onBackPressed = onBackPressed,
        )
        // isLoading is tested first, so when loading and error are both true only the loader
        // shows. The content is composed only when both flags are false.
        when {
            isLoading -> ProgressBar(Modifier.padding(24.dp).align(Alignment.CenterHorizontally))
            isError -> ErrorPlaceholder(onTryAgain = onTryAgain)
            else -> content()
        }
    }
}
