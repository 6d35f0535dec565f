/*
 * Draws the checkbox icon for the any-time-interval flag as a composable function object, picking
 * the selected or unselected drawable from the flag captured at construction.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import su.galrivex.cargoes.hansolofranchise.R

class AnyTimeIntervalIcon(
    private val anyTimeInterval: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The unspecified tint keeps the drawable's own colors, and the null description leaves
        // screen readers silent.
        Icon(
            painter = painterResource(
                if (anyTimeInterval) R.drawable.ic_selected_checkbox else R.drawable.ic_unselected_checkbox
            ),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
