/*
 * Shared Modifier chains built once as object properties, so screens reuse fixed fill, wrap, size
 * and dot recipes.
 */
package ui.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

object Modifiers {
    val modifierFillMaxWidth = Modifier.fillMaxWidth()
    val modifierFillMaxSize = Modifier.fillMaxSize()
    val modifierWrapContentSize = Modifier.wrapContentSize()

    /**
     * Padding comes before clip and size, so the 4dp ring stays outside the circle: the dot is 8dp
     * across and takes 16dp in layout.
     */
    val modifierPageIndicator =
        Modifier
            .padding(4.dp)
            .clip(CircleShape)
            .size(8.dp)

    val modifierSize16 = Modifier.size(16.dp)

    val modifierSize35x24 = Modifier.size(35.dp, 24.dp)
}
