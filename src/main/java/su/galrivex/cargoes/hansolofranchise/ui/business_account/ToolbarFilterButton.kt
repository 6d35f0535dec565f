/*
 * Toolbar button that opens the date range filter and shows the filter icon with its active-range
 * badge.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal class ToolbarFilterButton(
    private val state: ScreenState,
    private val viewModel: BusinessAccountViewModel,
) {

    @Composable
    fun RowScope.Content() {
        // The button is disabled while the screen has an error or isLoadingNext is set, so the
        // filter cannot be opened in those states.
        IconButton(
            onClick = OpenDateRangeFilterAction(viewModel),
            enabled = !state.hasError && !state.isLoadingNext,
            content = {
                FilterIconBadge(state)
                    .run {
                        Content()
                    }
            }
        )
    }
}
