/*
 * Holds a reusable composable lambda that draws the ic_info drawable, tinted with the theme's
 * primary gray64 color and with no content description.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.colors

internal val cargoSummaryInfoIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_info),
        contentDescription = null,
        tint = colors.primary.gray64,
    )
}
