/*
 * Wraps content in MaterialTheme using this package's palette, Typography and Shapes; with no
 * class imports here, those names mean the package-level values.
 */
package ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Slots not named here keep the lightColors defaults.
 */
private val lightColorPalette = lightColors(
    primary = colors.primary.gray,
    primaryVariant = colors.primary.gray80,
    secondary = colors.base.darkBlue,
    background = colors.base.white
)

@Composable
fun FuelTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = lightColorPalette,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
