/*
 * A graphics-layer block that gives trailer-type items rounded corners of 24 dp.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

object TrailerTypeItemShape : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.shape = RoundedCornerShape(24.dp)
        // Without clip set to true, the shape would be assigned but the content would not be cut
        // to it.
        scope.clip = true
    }
}
