/*
 * Draws a tappable banner: an optional gradient outline wraps an 80dp gradient card holding an
 * image at the bottom right and two lines of white text on the left. The caller sets the outer
 * padding, turns the outline and tapping on or off, and gets taps through onClick; the banner
 * keeps no state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.management.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
fun WhatsNewBannerView(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    showBorder: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // One brush is shared by the outline and the card fill, so both run through the same two
    // colours from left to right.
    val gradient =
        Brush.horizontalGradient(listOf(Color(0xFF1F97D4), Color(0xFF104E6E)))
    Box(
        modifier = Modifier
            .padding(paddingValues)
            .run {
                // With the outline, 3dp of padding sits inside the 1dp border, so the card's 8dp
                // corners nest inside the 10dp border corners with a small gap.
                if (showBorder) {
                    this.border(
                        width = 1.dp,
                        brush = gradient,
                        shape = RoundedCornerShape(10.dp)
                    ).padding(3.dp)
                } else this
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Clipping before clickable and background keeps the ripple and fill inside the rounded
        // corners, and the trailing horizontal padding insets only the content. With enabled
        // false, taps are ignored but nothing looks different.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onClick, enabled = enabled)
                .background(gradient)
                .padding(horizontal = 16.dp),
        ) {
            // Drawn first, so the text paints over the image where they overlap.
            Image(
                painter = painterResource(id = R.drawable.ic_whats_new),
                modifier = Modifier.align(Alignment.BottomEnd),
                contentDescription = null
            )
            // The 16dp vertical padding leaves 48dp of the 80dp card for both text lines and their
            // 2dp gap.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.title_whats_new),
                    style = fonts.body2.copy(
                        color = colors.base.white,
                        fontWeight = FontWeight.Bold
                    )
                )
                Text(
                    text = stringResource(id = R.string.title_in_app_updates),
                    style = fonts.caption.copy(color = colors.base.white)
                )
            }
        }
    }
}
