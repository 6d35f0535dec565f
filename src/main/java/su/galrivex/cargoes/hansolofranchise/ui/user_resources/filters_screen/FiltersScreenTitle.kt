/*
 * Renders the localized filters title from string resources as 18sp text, coloured with the base
 * white value from the app theme's colors palette.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.filters_screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.colors

@Composable
fun FiltersScreenTitle() {
    Text(
        text = stringResource(R.string.title_filters),
        color = colors.base.white,
        fontSize = 18.sp
    )
}
