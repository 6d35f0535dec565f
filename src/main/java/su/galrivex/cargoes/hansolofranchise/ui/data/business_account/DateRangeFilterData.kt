package su.galrivex.cargoes.hansolofranchise.ui.data.business_account

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

/**
 * Данные фильтра по периоду
 *
 * @param startPeriod               начало периода
 * @param endPeriod                 конец периода
 */
data class DateRangeFilterData(val startPeriod: DateTime? = null, val endPeriod: DateTime? = null) {
    /** Bounds as shown on screen, null while unset. */
    val from: String? = startPeriod?.let { JodaFormatPatterns.dayMonthYear(it) }
    val to: String? = endPeriod?.let { JodaFormatPatterns.dayMonthYear(it) }
}
