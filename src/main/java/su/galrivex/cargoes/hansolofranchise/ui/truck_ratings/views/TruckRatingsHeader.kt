/*
 * Draws the header row for the truck ratings list: a white strip with the ranking-place label on
 * the left and the revenue label on the right, both in gray body text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.colors
import ui.theme.fonts

@Composable
fun TruckRatingsHeader() {
    Row(Modifier.background(colors.base.white), Arrangement.Start, Alignment.Top) {
        // Both labels take weight 1f, so each gets half of the row width, and the 16dp padding is
        // applied inside that half.
        Text(
            text = stringResource(R.string.label_place_in_ranking),
            modifier = Modifier.padding(16.dp).wrapContentHeight().weight(1f),
            textAlign = TextAlign.Start,
            style = fonts.body2.copy(color = colors.primary.gray80)
        )
        // TextAlign.End puts this label's text against the right side of its half, 16dp in from
        // the row edge.
        Text(
            text = stringResource(R.string.label_revenue),
            modifier = Modifier.padding(16.dp).wrapContentHeight().weight(1f),
            textAlign = TextAlign.End,
            style = fonts.body2.copy(color = colors.primary.gray80)
        )
    }
}
