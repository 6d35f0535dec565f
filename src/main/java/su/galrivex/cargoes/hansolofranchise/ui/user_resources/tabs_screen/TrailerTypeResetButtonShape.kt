/*
 * A graphics-layer block that clips the reset button to a rectangle with 24 dp rounded corners.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

object TrailerTypeResetButtonShape : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.shape = RoundedCornerShape(24.dp)
        scope.clip = true
    }
}
