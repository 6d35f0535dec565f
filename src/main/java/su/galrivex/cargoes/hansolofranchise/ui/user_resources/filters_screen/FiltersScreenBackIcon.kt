/*
 * Draws the left-arrow vector drawable as a Material icon; with a null content description,
 * accessibility services treat it as decorative and do not announce it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.filters_screen

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import su.galrivex.cargoes.hansolofranchise.R

@Composable
fun FiltersScreenBackIcon() {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_left),
        contentDescription = null,
    )
}
