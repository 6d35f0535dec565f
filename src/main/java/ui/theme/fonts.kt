/*
 * Text styles, each fixing size, weight, family, letter spacing, line height and a gray text
 * colour from colors.primary. Seven of them feed the Material typography built beside the font
 * families; h0, subtitle2 and tiny are not part of it.
 */
package ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object fonts {

    /**
     * Line height minus font size is the leading: 24 - 20 gives 4sp here, while body1 gets 8sp.
     */
    val h6 = TextStyle(
        color = colors.primary.gray,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = GilroyFontFamily,
        letterSpacing = 0.16.sp,
        lineHeight = 24.sp
    )

    /**
     * Sets no letterSpacing, so it keeps the TextStyle default.
     */
    val h1 = TextStyle(
        color = colors.primary.gray,
        fontSize = 32.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = GilroyFontFamily,
        lineHeight = 40.sp,
    )
    val h0 = TextStyle(
        color = colors.primary.gray,
        fontSize = 72.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = GilroyFontFamily,
        lineHeight = 88.sp,
    )

    val subtitle1 = TextStyle(
        color = colors.primary.gray,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = GilroyFontFamily,
        letterSpacing = 0.16.sp,
        lineHeight = 24.sp,
    )

    val subtitle2 = TextStyle(
        color = colors.primary.gray,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = GilroyFontFamily,
        letterSpacing = 0.75.sp,
        lineHeight = 20.sp,
    )

    /**
     * Bold on the second family resolves to its medium file.
     */
    val button = TextStyle(
        color = colors.primary.gray,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.16.sp,
        lineHeight = 24.sp,
    )

    /**
     * The second family registers no Normal weight, so this resolves to its Medium entry, the
     * regular file.
     */
    val body2 = TextStyle(
        color = colors.primary.gray,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.16.sp,
        lineHeight = 20.sp,
    )

    val body1 = TextStyle(
        color = colors.primary.gray,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.16.sp,
        lineHeight = 24.sp,
    )

    /**
     * Uses gray80 instead of gray, the palette's primaryVariant.
     */
    val caption = TextStyle(
        color = colors.primary.gray80,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.2.sp,
        lineHeight = 16.sp,
    )

    /**
     * Smallest style at 10sp, tinted gray64 like greyIcon; Medium here maps to the regular file.
     */
    val tiny = TextStyle(
        color = colors.primary.gray64,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = RobotoFontFamily,
        letterSpacing = 0.2.sp,
        lineHeight = 16.sp,
    )

    // Capitalised names read by some screens.
    @get:JvmName("getCapitalH6") val H6 = h6
    /**
     * Same renamed-getter scheme as in colors: without JvmName, Body1 and body1 would both compile
     * to getBody1.
     */
    @get:JvmName("getCapitalBody1") val Body1 = body1
    @get:JvmName("getCapitalBody2") val Body2 = body2
}
