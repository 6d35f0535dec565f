/*
 * Holds an ImageVector and draws it as a Material Icon when invoked inside a composition.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

private class ToolbarIcon(private val icon: ImageVector) {

    @Composable
    operator fun invoke() {
        // A null description makes accessibility services treat the icon as decorative.
        Icon(imageVector = icon, contentDescription = null)
    }
}
