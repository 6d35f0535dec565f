/*
 * Turns each layout report into a state update. contentSize is overwritten with the pixel size
 * divided by density, so 300×150 px at density 2 gives 150×75.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates

internal class ContentSizeCallback(
    private val density: Float,
    private val contentSize: MutableState<Size>,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        // stores the laid-out size converted from pixels by the given density
        contentSize.value = Size(
            width = coordinates.size.width / density,
            height = coordinates.size.height / density,
        )
    }
}
