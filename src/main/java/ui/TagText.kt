/*
 * Draws a short label as a small rounded pill with bold caption text in colors the caller
 * supplies.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.theme.Modifiers
import ui.theme.fonts

/**
 * Tag text composable.
 */
@Composable
fun TagText(text: String, textColor: Color, backgroundColor: Color) {
    // Copying the caption style keeps its size and font family while overriding the color and
    // weight.
    val tagStyle = fonts.caption.copy(color = textColor, fontWeight = FontWeight.Bold)
    // Clip comes before background so the fill gets the 4dp rounded corners. The padding that
    // follows sits inside the fill.
    Text(
        text = text,
        modifier = Modifiers.modifierWrapContentSize
            .clip(shape = RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .padding(horizontal = 4.dp, vertical = 0.5.dp),
        style = tagStyle
    )
}
