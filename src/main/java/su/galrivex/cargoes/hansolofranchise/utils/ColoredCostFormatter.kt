/*
 * Formats a price and greys the part after the comma.
 */
package su.galrivex.cargoes.hansolofranchise.utils

import android.text.Spannable
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

object ColoredCostFormatter {

    fun formatCostWithColorDecimalPart(cost: Double?): Spannable? {
        val formattedCost = FormatUtils.formatPrice(cost)
        // Decimal part starts right after the comma
        val decimalPartStartIndex = formattedCost?.indexOf(",")?.plus(1)
            ?: 0

        return SpannableUtils.getColoredString(
            string = formattedCost,
            color = ResourcesUtils.getColor(resId = su.galrivex.cargoes.hansolofranchise.core.R.color.colorGrey40),
            startIndex = decimalPartStartIndex
        )
    }
}
