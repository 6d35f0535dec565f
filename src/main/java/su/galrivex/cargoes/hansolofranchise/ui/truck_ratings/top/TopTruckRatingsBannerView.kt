/*
 * Draws a one-row banner: an icon, a title above a grey description, and a right arrow at the end.
 * It has no click handler of its own. The caller's modifier carries the click, clip and
 * background, and the padding added here sits inside them.
 */
package su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.top

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.colors
import ui.theme.fonts

/** Banner that opens the top ratings sheet. */
@Composable
fun TopTruckRatingsBannerView(modifier: Modifier, title: String, description: String) = Row(
    modifier.padding(start = 12.dp).padding(vertical = 12.dp),
    Arrangement.spacedBy(12.dp),
    Alignment.CenterVertically
) {
    // Color.Unspecified draws the drawable in its own colours instead of tinting it. A null
    // description leaves the icon unlabelled for accessibility services.
    Icon(painterResource(R.drawable.ic_rating_top), null, tint = Color.Unspecified)
    // weight(1f) gives the text whatever width is left after both icons, which keeps the arrow at
    // the far end.
    Column(Modifier.weight(1f)) {
        Text(title, style = fonts.subtitle1)
        Text(description, style = fonts.body2.copy(color = colors.primary.gray80))
    }
    Icon(Icons.Default.KeyboardArrowRight, null, tint = colors.primary.gray80)
}
