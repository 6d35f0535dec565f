/*
 * Draws a tappable, full-width banner with a green horizontal gradient, a leading icon, a bold
 * white title from R.string.title_great_choice and a trailing chevron. The caller supplies the
 * outer spacing and the click action, and the banner holds no state of its own.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.colors
import ui.theme.fonts

@Composable
fun GreatChoiceBannerView(
    paddingValues: PaddingValues,
    onClick: () -> Unit
) {
    // Modifier order matters here. The outer padding sits outside the clipped area, and clip comes
    // before clickable and background so the ripple and the gradient both get the 6dp rounded
    // corners. The last padding insets the content inside the gradient, and heightIn keeps the
    // banner at least 40dp tall when the text is short.
    Row(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClick)
            .background(
                Brush.horizontalGradient(
                    listOf(
                        colors.gradient.greenStart,
                        colors.gradient.greenEnd
                    )
                ),
            )
            .padding(vertical = 8.dp, horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An Unspecified tint leaves the drawable's own colors untouched.
        Icon(
            painter = painterResource(id = R.drawable.ic_great_choice),
            contentDescription = null,
            tint = Color.Unspecified
        )

        // weight(1f) gives the title all the leftover width, which pushes the chevron to the end
        // of the row.
        Text(
            stringResource(R.string.title_great_choice),
            modifier = Modifier.weight(1f),
            style = fonts.body2.copy(
                color = colors.base.white,
                fontWeight = FontWeight.Bold
            )
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = colors.base.white
        )
    }
}
