/*
 * Draws the ic_arrow_left drawable as a Material icon; the null content description means
 * accessibility services skip it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.great_choice

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import su.galrivex.cargoes.hansolofranchise.R

@Composable
fun ArrowLeftIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_left),
        contentDescription = null
    )
}
