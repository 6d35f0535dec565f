/*
 * Shows the messages queued on a SnackbarHostState as black snackbars with white text, inset 16dp
 * from the host's edges.
 */
package ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.theme.colors
import ui.theme.fonts

/**
 * SnackbarHost composable.
 */
@Composable
fun SnackbarHostView(hostState: SnackbarHostState) {
    // SnackbarHost draws whatever SnackbarData the state currently holds and passes it to the
    // snackbar lambda as it. The border uses the same 2dp corner radius and the same black as the
    // background, so the outline matches the fill.
    SnackbarHost(
        hostState = hostState,
        modifier = Modifier.padding(16.dp),
        snackbar = {
            Snackbar(
                modifier = Modifier.border(width = 1.dp, color = colors.base.black, shape = RoundedCornerShape(2.dp)),
                shape = RoundedCornerShape(2.dp),
                backgroundColor = colors.base.black,
                contentColor = colors.base.white
            ) {
                // Only the message text is drawn, and no action button is built from the data.
                Text(
                    text = it.message,
                    style = fonts.body2.copy(lineHeight = 20.sp)
                )
            }
        }
    )
}
