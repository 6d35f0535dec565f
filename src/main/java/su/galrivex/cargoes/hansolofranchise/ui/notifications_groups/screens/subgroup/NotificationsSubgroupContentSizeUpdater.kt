/*
 * Converts a laid-out element's pixel size into dp and writes it into shared state, so other code
 * reading that state can size content to it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.screens.subgroup

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates

@Suppress("FunctionName", "NOTHING_TO_INLINE")
private class NotificationsSubgroupContentSizeUpdater(private val density: Float, private val contentSize: MutableState<Size>) : (LayoutCoordinates) -> Unit {
        override fun invoke(coordinates: LayoutCoordinates) { 
                        // Stores the measured size in dp
                        contentSize.value = Size(coordinates.size.width / density,
                                                 coordinates.size.height / density)
            }
    }
