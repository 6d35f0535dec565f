/*
 * Draws a labelled row with a trailing switch, where the whole row handles taps rather than the
 * switch. The caller owns the checked state and must flip it in onClick. The switch only reflects
 * that state, and it dims along with the label when enabled is false.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.theme.colors
import ui.theme.fonts

/**
 * Switch item composable.
 */
@Composable
fun SwitchItemView(
    label: String,
    style: TextStyle = fonts.subtitle1,
    shape: Shape = RectangleShape,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    checked: Boolean,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Order matters here. contentPadding sits outside the clip and click area, so the padding is
    // not tappable and the ripple is clipped to shape. The caller's modifier is appended last,
    // inside both.
    val switchItemViewModifier = Modifier
        .padding(contentPadding)
        .clip(shape)
        .clickable(enabled = enabled, onClick = onClick)
        .then(modifier)
    Row(
        modifier = switchItemViewModifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width the switch leaves. Long labels therefore wrap
        // or cut off according to maxLines and overflow instead of pushing the switch out of the
        // row.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = if (enabled) colors.primary.gray else colors.primary.gray64,
            overflow = overflow,
            maxLines = maxLines,
            style = style
        )
        // onCheckedChange is null, so the switch takes no input of its own. Taps reach the row's
        // clickable, and the switch redraws only when the caller passes a new checked value.
        Switch(
            checked = checked,
            onCheckedChange = null,
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = colors.switch.checkedThumb,
                checkedTrackColor = colors.switch.checkedTrack,
                uncheckedThumbColor = colors.switch.uncheckedThumb,
                uncheckedTrackColor = colors.switch.uncheckedTrack,
                disabledCheckedThumbColor = colors.switch.disabledCheckedThumb,
                disabledCheckedTrackColor = colors.switch.disabledCheckedTrack,
                disabledUncheckedThumbColor = colors.switch.disabledUncheckedThumb,
                disabledUncheckedTrackColor = colors.switch.disabledUncheckedTrack
            ),
        )
    }
}
