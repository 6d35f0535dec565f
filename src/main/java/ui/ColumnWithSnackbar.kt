/*
 * Places caller content in a column and overlays a snackbar host on it, anchored to the
 * bottom-start corner. The caller owns the SnackbarHostState and shows messages through it, and
 * each message is drawn by the private composable below using the theme's colors and a bold body
 * font.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.theme.colors
import ui.theme.fonts

@Composable
fun ColumnWithSnackbar(
    modifier: Modifier,
    snackbarHostState: SnackbarHostState,
    snackbarPaddingValues: PaddingValues = PaddingValues(16.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The Box lets the snackbar sit over the column instead of after it; the modifier goes only to
    // the Column, so sizing applies there.
    Box {
        Column(
            modifier = modifier,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment
        ) {
            content()
        }

        // Placed after the Column so it is drawn on top; only each snackbar's message text is
        // passed on.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(snackbarPaddingValues),
            snackbar = { ShackBarView(it.message) }
        )
    }
}

@Composable
private fun ShackBarView(message: String) {
    Snackbar(
        shape = RoundedCornerShape(4.dp),
        backgroundColor = colors.primary.gray,
        contentColor = colors.base.white,
        elevation = 6.dp
    ) {
        // Uses the bold variant of body2 with extra vertical padding inside the rounded snackbar.
        Text(
            text = message,
            modifier = Modifier.padding(vertical = 10.dp),
            color = colors.base.white,
            style = fonts.body2.copy(fontWeight = FontWeight.Bold)
        )
    }
}
