/*
 * Shows a checked or unchecked checkbox icon, depending on whether unloading in all directions is
 * on.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import su.galrivex.cargoes.hansolofranchise.R

@Composable
fun UnloadingAllDirectionsIcon(unloadingAllDirections: Boolean) {
    // No content description is given. An unspecified tint keeps the drawable's own colours.
    Icon(
        painterResource(if (unloadingAllDirections) R.drawable.ic_selected_checkbox else R.drawable.ic_unselected_checkbox),
        null,
        tint = Color.Unspecified,
    )
}
