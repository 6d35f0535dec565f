/*
 * A fixed bonus banner: an icon beside a title and a description, all taken from resources. It
 * takes no parameters and shows the same content wherever it is placed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.colors
import ui.theme.fonts

/**
 * Banner telling that the cargo can be paid in part with bonuses.
 */
@Composable
fun BonusesBannerComposable() {
    // The first padding comes before background, so the 16dp/8dp gap is left outside the tinted
    // box, while the later 12dp padding insets the content inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(colors.semantic.blue16, RoundedCornerShape(4.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription null marks the icon as decorative for accessibility, and
        // Color.Unspecified keeps the drawable's own colors instead of applying a tint.
        Icon(
            painter = painterResource(R.drawable.ic_bonuses),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = stringResource(R.string.label_bonuses), style = fonts.subtitle2)
            Text(text = stringResource(R.string.description_bonuses), style = fonts.body2)
        }
    }
}
