/*
 * A thin wrapper that passes modifier, fullScreen and the click callback unchanged to
 * UniversalErrorOnScreen, with fullScreen defaulting to false.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ui.UniversalErrorOnScreen

@Composable
fun LoadingErrorView(
    modifier: Modifier,
    fullScreen: Boolean = false,
    clicked: () -> Unit
) {
    UniversalErrorOnScreen(
        modifier = modifier,
        fullScreen = fullScreen,
        clicked = clicked
    )
}
