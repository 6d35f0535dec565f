/*
 * Defines two font families, a line-height style and the Material typography, whose slots come
 * from the fonts styles that point back at these families.
 */
package ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import su.galrivex.cargoes.hansolofranchise.design.R

val GilroyFontFamily =
    FontFamily(
        androidx.compose.ui.text.font.Font(R.font.gilroy_light, FontWeight.Light),
        androidx.compose.ui.text.font.Font(R.font.gilroy_medium, FontWeight.Medium),
        androidx.compose.ui.text.font.Font(R.font.gilroy_regular, FontWeight.Normal),
        androidx.compose.ui.text.font.Font(R.font.gilroy_semibold, FontWeight.SemiBold),
        androidx.compose.ui.text.font.Font(R.font.gilroy_bold, FontWeight.Bold),
        androidx.compose.ui.text.font.Font(R.font.gilroy_extrabold, FontWeight.ExtraBold)
    )

/**
 * Only Medium and Bold are registered, mapped to the regular and medium files; a Normal request
 * falls to the nearest registered weight, the Medium entry.
 */
val RobotoFontFamily =
    FontFamily(
        androidx.compose.ui.text.font.Font(R.font.roboto_400_regular_ru, FontWeight.Medium),
        androidx.compose.ui.text.font.Font(R.font.roboto_500_medium_ru, FontWeight.Bold)
    )

/**
 * Centres text in its line height without trimming space above the first or below the last line.
 */
val figmaLineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None
)


/**
 * Built lazily on first read; slots not passed keep Material defaults.
 */
val Typography by lazy { Typography(
    h1 = fonts.h1,
    h6 = fonts.h6,
    subtitle1 = fonts.subtitle1,
    body1 = fonts.body1,
    body2 = fonts.body2,
    button = fonts.button,
    caption = fonts.caption,
) }
