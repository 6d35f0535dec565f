/*
 * Draws a compact rating chip: a gray rounded container holding an untinted icon next to the
 * rating text, which sits on a small rounded tag whose color the caller supplies.
 */
package su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ui.theme.colors
import ui.theme.fonts

/**
 * Clip comes before background so the gray fill follows the 6dp corners. Both padding calls fall
 * inside the fill, giving 2dp at the start, 6dp at the end and 2dp above and below.
 */
private val modifierRating = Modifier
    .clip(RoundedCornerShape(6.dp))
    .background(colors.primary.gray8)
    .padding(start = 2.dp, end = 6.dp)
    .padding(vertical = 2.dp)
/**
 * Base for the text tag. The call site appends the background after this clip, so the caller's
 * color is cut to 4dp corners.
 */
private val modifierRatingTag = Modifier
    .wrapContentSize()
    .clip(RoundedCornerShape(4.dp))

@Composable
fun TruckRatingView(rating: String, iconRes: Int, color: Color) {
    Row(
        modifierRating,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the drawable's own colors rather than tinting it. With a null
        // description, accessibility services skip the icon.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = Color.Unspecified
        )
        // Padding follows background, so the insets around the bold white caption are filled with
        // the tag color.
        Text(
            text = rating,
            modifier = modifierRatingTag.background(color).padding(horizontal = 4.dp, vertical = 1.dp),
            textAlign = TextAlign.Center,
            style = fonts.caption.copy(color = colors.base.white, fontWeight = FontWeight.Bold)
        )
    }
}
