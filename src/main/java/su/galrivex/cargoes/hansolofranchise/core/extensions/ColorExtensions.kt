package su.galrivex.cargoes.hansolofranchise.core.extensions

import android.graphics.Color
import kotlin.math.sqrt

/**
 * Alpha is ignored. Gray (128,128,128) gives exactly 128, which is not above the threshold, so it
 * counts as dark.
 */
private fun isLightColor(color: Int): Boolean {
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)

    // Рассчитываем воспринимаемую яркость по взвешенным компонентам
    val brightness = sqrt(0.299 * red * red + 0.587 * green * green + 0.114 * blue * blue)

    return brightness > 128  // 128 - условный порог для разделения светлого/тёмного
}

fun Int.isLight() = isLightColor(this)
