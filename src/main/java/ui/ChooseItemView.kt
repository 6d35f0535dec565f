/*
 * Renders a single-line, tappable selector field in Compose, showing the chosen value or a hint
 * when the value is empty, inside a bordered rounded box with an optional trailing icon. Tapping
 * only calls onClick; the caller holds the value and must pass a new one to change the text.
 */
package ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.theme.colors
import ui.theme.fonts

/**
 * Passing enabled = false only blocks clicks; colors stay the same, so callers must signal the
 * disabled look themselves.
 */
@Composable
fun ChooseItemView(
    value: String,
    hint: String? = null,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    contentPadding: PaddingValues = PaddingValues(12.dp),
    shape: Shape = RoundedCornerShape(4.dp),
    backgroundColor: Color = colors.base.white,
    borderColor: Color = colors.primary.gray40,
    textColor: Color = colors.primary.gray,
    @DrawableRes endHintIconRes: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Modifier order matters: the outer padding comes first so the margin is neither clickable nor
    // painted, clip precedes clickable so the ripple stays inside the shape, and contentPadding
    // comes last, giving the default 12dp inset inside the border.
    Row(
        modifier = Modifier
            .padding(paddingValues)
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(shape)
            .clickable(enabled = enabled, onClick = onClick)
            .background(backgroundColor)
            .border(1.dp, borderColor, shape)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows the hint in a muted color while no value is chosen
        Text(
            modifier = Modifier.weight(1f),
            text = value.ifEmpty { hint ?: "" },
            color = if (value.isNotEmpty()) textColor else colors.primary.gray40,
            style = fonts.body1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // The text's weight(1f) takes the width left after the icon and the 8dp gap, so long
        // values ellipsize instead of pushing the icon out.
        if (endHintIconRes != null) {
            // The icon is decorative, with a null contentDescription, and is tinted gray whatever
            // textColor is.
            Icon(
                painter = painterResource(endHintIconRes),
                contentDescription = null,
                tint = colors.primary.gray
            )
        }
    }
}
