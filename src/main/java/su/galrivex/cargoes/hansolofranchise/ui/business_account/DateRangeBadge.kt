/*
 * Draws a small red dot when the screen's date range filter differs from a default-constructed
 * DateRangeFilterData, marking a custom period as active.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.DateRangeFilterData
import ui.theme.colors

internal class DateRangeBadge(
    private val state: ScreenState,
) {

    @Composable
    fun BoxScope.Content() {
        // Badge is shown only while a non-default date range is applied
        if (state.dateRangeFilter != DateRangeFilterData()) {
            // At 6.dp with no content, the badge renders as a plain dot rather than a counter.
            Badge(
                modifier = Modifier.size(6.dp),
                backgroundColor = colors.semantic.red
            )
        }
    }
}
