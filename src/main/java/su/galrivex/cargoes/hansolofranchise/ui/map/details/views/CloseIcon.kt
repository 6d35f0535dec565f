/*
 * A shared composable that draws the filled close icon tinted with the theme's primary gray, with
 * a null content description.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.details.views

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import ui.theme.colors

internal val closeIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = null,
        tint = colors.primary.gray
    )
}
