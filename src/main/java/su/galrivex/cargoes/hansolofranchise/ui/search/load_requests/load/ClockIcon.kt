/*
 * Composable lambda that draws the clock drawable in the theme's primary gray, with no content
 * description, so accessibility services skip it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import su.galrivex.cargoes.hansolofranchise.R

import ui.theme.colors

internal val clockIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_clock),
        tint = colors.primary.gray,
        contentDescription = null
    )
}
