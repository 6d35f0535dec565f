/*
 * Draws the all row of the transport list as clickable text that sends clicks through AllItemClick
 * and tints itself gray while the screen state has no selected transport.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ui.theme.colors
import ui.theme.fonts

internal class AllItemContent(
    private val data: ScreenState,
    private val allTitle: String,
    private val transportSelectionViewModel: TransportSelectionViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Modifier order matters: the top padding comes before clickable and background, so that
        // 12dp gap neither reacts to taps nor gets tinted, while the inner padding after
        // background stays inside the tinted, clickable area.
        Text(
            text = allTitle,
            modifier = Modifier
                .padding(top = 12.dp)
                .clickable(onClick = AllItemClick(transportSelectionViewModel)::invoke)
                .background(
                    if (data.selectedTransport == null) colors.primary.gray16
                    else colors.base.white
                )
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(),
            style = fonts.body1
        )
    }
}
