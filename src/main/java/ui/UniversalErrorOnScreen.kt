package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.design.R
import ui.theme.colors
import ui.theme.fonts

/**
 * A universal error screen component that displays a message and provides a retry option.
 *
 * @param modifier Modifier for styling of the root [Column].
 * @param fullScreen Whether the message is vertically centred with flexible space around it,
 * using a ghost "repeat" button instead of a secondary "retry" button.
 * @param clicked Callback called when the retry button is clicked.
 */
@Composable
fun UniversalErrorOnScreen(
    modifier: Modifier = Modifier,
    fullScreen: Boolean = false,
    clicked: () -> Unit
) {
    // Center only matters when fullScreen is false; otherwise the weighted spacers take up all
    // spare height.
    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (fullScreen) {
            // Both spacers share leftover height equally, so the message sits centred between the
            // top and the button, which is pushed to the bottom. Weights only take effect when the
            // modifier gives this Column a bounded height.
            Spacer(Modifier.weight(1f, true))
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Unspecified tint draws the drawable with its own colours rather than the content
            // colour.
            Icon(
                painter = painterResource(id = R.drawable.ic_alert_triangle_accent_red_32),
                contentDescription = "",
                tint = Color.Unspecified
            )
            Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
            ) {
                Text(
                        text = stringResource(R.string.error_failed_load_data),
                        color = colors.primary.gray,
                        style = fonts.subtitle1
                )
                Text(
                        text = stringResource(R.string.error_error_occurred_try_again_later),
                        style = fonts.caption
                )
            }
        }
        if (fullScreen) {
            Spacer(Modifier.weight(1f, true))
        }
        // The 24.dp top gap applies in both modes, so in full-screen mode it adds to the lower
        // spacer.
        MonoButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                text = stringResource(if (fullScreen) R.string.button_repeat else R.string.button_retry),
                color = if (fullScreen) MonoButtonColor.Ghost else MonoButtonColor.Secondary,
                onClick = clicked,
        )
    }
}
