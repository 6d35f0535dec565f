/*
 * Palette of Compose ARGB colours grouped by role in nested objects; several values repeat across
 * groups, so editing one leaves its twins unchanged.
 */
package ui.theme

import androidx.compose.ui.graphics.Color

object colors {
    object base {
        val white = Color(0xFFFFFFFF)
        val yellow = Color(0xFFFECA3A)
        val darkBlue = Color(0xFF003E70)
        val black = Color(0xFF000000)

        // Capitalised names read by some screens.
        @get:JvmName("getCapitalWhite") val White = white
        /**
         * Each capital alias gets its own JVM getter name, because White and white would otherwise
         * both compile to getWhite and clash.
         */
        @get:JvmName("getCapitalDarkBlue") val DarkBlue = darkBlue
        @get:JvmName("getCapitalYellow") val Yellow = yellow
    }

    object gradient {
        /**
         * Same value as semantic.green and switch.checkedThumb.
         */
        val greenStart = Color(0xFF008A61)
        val greenEnd = Color(0xFF25A780)
    }

    object primary {
        val gray = Color(0xFF233F55)
        val gray80 = Color(0xFF607889)
        val gray64 = Color(0xFF95AABA)
        val gray40 = Color(0xFFC1CDD6)
        val gray16 = Color(0xFFE6EBEE)
        /**
         * Same RGB as gray16 with a partial alpha byte, and it has no capital alias.
         */
        val gray16transparent = Color(0x29E6EBEE)
        val gray8 = Color(0xFFF3F5F7)

        // Capitalised names read by some screens.
        @get:JvmName("getCapitalGray") val Gray = gray
        @get:JvmName("getCapitalGray80") val Gray80 = gray80
        @get:JvmName("getCapitalGray64") val Gray64 = gray64
        @get:JvmName("getCapitalGray40") val Gray40 = gray40
        @get:JvmName("getCapitalGray16") val Gray16 = gray16
        @get:JvmName("getCapitalGray8") val Gray8 = gray8
    }

    object semantic {
        val red = Color(0xFFCF2D30)
        val green = Color(0xFF008A61)
        val blue = Color(0xFF206CDE)
        val orange = Color(0xFFF47F28)

        /**
         * Pale partners of the four tones above, in the same order.
         */
        val red16 = Color(0xFFFBDEDF)
        val green16 = Color(0xFFD6ECE5)
        val blue16 = Color(0xFFE9F2FF)
        val orange16 = Color(0xFFFEF5EE)
    }

    object other {
        val sber = Color(0xFF21A038)
    }

    object switch {
        /**
         * Checked and disabled-checked tracks share one value, as do unchecked and
         * disabled-unchecked thumbs, so disabling changes only the checked thumb and the unchecked
         * track.
         */
        val checkedThumb = Color(0xFF008A61)
        val checkedTrack = Color(0xFFD6ECE5)
        val uncheckedThumb = Color(0xFFE6EBEE)
        val uncheckedTrack = Color(0xFF95AABA)
        val disabledCheckedThumb = Color(0xFFA3D5C6)
        val disabledUncheckedThumb = Color(0xFFE6EBEE)
        val disabledCheckedTrack = Color(0xFFD6ECE5)
        val disabledUncheckedTrack = Color(0xFFC1CDD6)
    }
}

/**
 * Tint of secondary icons.
 */
val greyIcon = colors.primary.gray64
