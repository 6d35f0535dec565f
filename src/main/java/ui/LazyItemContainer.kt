/*
 * Adds a lazy-list item holding a box sized from a given Size, 32 dp shorter than its height, with
 * content aligned inside.
 */
package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp

/**
 * Size components are taken as dp, not pixels: a 360 by 640 size gives a 360 dp by 608 dp box.
 */
@Composable
private fun LazyItemContainer(
    size: Size,
    alignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.() -> Unit
) = Box(
    modifier = Modifier.size(width = size.width.dp, height = size.height.dp - 32.dp),
    contentAlignment = alignment,
    content = content
)

fun LazyListScope.fullContentItem(
    size: Size,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable BoxScope.() -> Unit
) {
    item {
        LazyItemContainer(size, contentAlignment, content)
    }
}
