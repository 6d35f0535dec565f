/*
 * Draws a full-width bottom bar holding a primary "Done" MonoButton, passing the caller's enabled
 * flag and click handler straight through.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.MonoButton
import ui.MonoButtonColor
import ui.theme.colors

@Composable
fun DoneMonoButtonView(
    enabled: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 8.dp,
                ambientColor = colors.primary.gray
            )
            .background(color = colors.base.white)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        MonoButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.button_done),
            onClick = onClick,
            color = MonoButtonColor.Primary,
            enabled = enabled,
        )
    }
}
