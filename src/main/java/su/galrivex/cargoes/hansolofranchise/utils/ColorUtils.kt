/*
 * Maps a colour name to a theme colour.
 */
@file:JvmName("ColorUtilsKt")

package su.galrivex.cargoes.hansolofranchise.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import ui.theme.colors

fun getColorFromString(color: String?): Color {
    // Lowercasing with the current locale lets "Red" or "RED" match; a null or unrecognised name
    // falls through to gray40.
    return when (color?.toLowerCase(Locale.current)) {
        "red" -> colors.semantic.red

        "blue" -> colors.semantic.blue

        "green" -> colors.semantic.green

        "orange" -> colors.semantic.orange

        "red16" -> colors.semantic.red16

        "blue16" -> colors.semantic.blue16

        "green16" -> colors.semantic.green16

        "orange16" -> colors.semantic.orange16

        "yellow" -> colors.base.yellow

        "white" -> colors.base.white

        "black" -> colors.base.black

        "darkblue" -> colors.base.darkBlue

        else -> colors.primary.gray40
    }
}
