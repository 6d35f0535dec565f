/*
 * Holds a shared, stateless search-icon lambda that draws the ic_search drawable tinted with the
 * theme's gray. It is built once rather than on each recomposition.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.views

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.colors

internal object ComposableSingletons {
    val searchIcon: @Composable (() -> Unit) = {
        Icon(
            painterResource(R.drawable.ic_search),
            contentDescription = "",
            tint = colors.primary.gray
        )
    }
}
