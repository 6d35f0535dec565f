/*
 * Draws a checkbox-style icon for the plus-one-day flag, choosing the selected or unselected
 * drawable from the value captured at construction.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import su.galrivex.cargoes.hansolofranchise.R

private class PlusOneDayIcon(private val plusOneDay: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Unspecified tint keeps the drawable's own colors, and the null content description marks
        // the icon as decorative.
        Icon(
            painter = painterResource(
                id = if (plusOneDay) R.drawable.ic_selected_checkbox else R.drawable.ic_unselected_checkbox
            ),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
