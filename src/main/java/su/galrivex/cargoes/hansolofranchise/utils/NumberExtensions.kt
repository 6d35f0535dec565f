package su.galrivex.cargoes.hansolofranchise.utils

import android.content.res.Resources
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Density-independent pixels to screen pixels.
 */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * Density-independent pixels to whole screen pixels.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * At most [digits] fraction digits, no trailing zeros, no grouping: 20.0 gives "20", 1.255 gives
 * "1.26" (the separator follows the default locale).
 */
fun Double.format(digits: Int): String =
    DecimalFormat().apply {
        maximumFractionDigits = digits
        isGroupingUsed = false
        roundingMode = RoundingMode.HALF_UP
    }.format(this)

fun format(value: Double?, digits: Int): String? = value?.format(digits)
