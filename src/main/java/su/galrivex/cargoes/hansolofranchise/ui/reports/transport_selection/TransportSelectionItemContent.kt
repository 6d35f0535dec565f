/*
 * Draws a clickable white title_reset label inside a row scope; tapping it selects the screen
 * state's lastSelectedTransport again through TransportSelectionItemClick.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

import ui.theme.colors
import ui.theme.fonts

internal class TransportSelectionItemContent(
    private val transportSelectionViewModel: TransportSelectionViewModel,
    private val data: ScreenState,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The end padding comes before clickable, so the 8dp gap to the right of the label does
        // not respond to taps; the color copy keeps body2's other text settings.
        Text(
            text = ResourcesUtils.getString(R.string.title_reset),
            modifier = Modifier.padding(end = 8.dp)
                .clickable(onClick = TransportSelectionItemClick(transportSelectionViewModel, data)::invoke),
            style = fonts.body2.copy(color = colors.base.white)
        )
    }
}
