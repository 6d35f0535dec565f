/*
 * Shows a colored placeholder block in place of its content while loading. When isLoading is true,
 * the box is clipped to the given shape and filled with the given color; otherwise it is not
 * clipped, gets no background, and draws the content.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpSize

@Composable
fun ShimmerView(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    minSize: DpSize? = null,
    color: Color,
    shape: Shape,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit
) {
    // Without minSize, this modifier adds nothing, so the box takes its size from the caller's
    // modifier alone.
    val sizeModifier = minSize?.let {
        Modifier.widthIn(min = it.width)
            .heightIn(min = it.height)
    } ?: Modifier

    Box(
        modifier = modifier
            .then(sizeModifier)
            .clip(if (isLoading) shape else RectangleShape)
            .background(if (isLoading) color else Color.Unspecified),
        contentAlignment = contentAlignment
    ) {
        if (isLoading) {
            // The empty Spacer adds no size of its own, so while loading the block is only as big
            // as minSize and the caller's modifier make it.
            Spacer(modifier = Modifier)
        } else {
            content()
        }
    }
}
