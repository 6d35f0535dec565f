/*
 * Draws the alert card used by alert rows: a full-width column with an optional title and
 * description above a full-width button.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.MonoButton
import ui.MonoButtonColor
import ui.theme.fonts

/**
 * Alert card framed in [strokeColor] on [backgroundColor], with a button that calls [onClicked].
 * Missing title or description lines are left out.
 */
@Composable
fun AlertViewContent(
    backgroundColor: Color,
    onClicked: () -> Unit,
    buttonColor: MonoButtonColor,
    strokeColor: Color,
    title: String?,
    description: String?,
) {
    val shape = RoundedCornerShape(4.dp)
    // border and background share one shape and come before padding, so the corners match and the
    // 12dp inset lies inside the frame.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, strokeColor, shape)
            .background(backgroundColor, shape)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null title or description adds no child, so the 8dp spacing falls only between the
        // children present.
        title?.let { Text(text = it, style = fonts.subtitle2) }
        description?.let { Text(text = it, style = fonts.body2) }
        // The button label is always R.string.button_more, whatever the alert says; buttonColor
        // only changes its color.
        MonoButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.button_more),
            color = buttonColor,
            onClick = onClicked
        )
    }
}
