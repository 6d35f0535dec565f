package su.galrivex.cargoes.hansolofranchise.ui.data.business_account

import org.joda.time.DateTime

/**
 * Данные фильтра по периоду
 *
 * @param startPeriod               начало периода
 * @param endPeriod                 конец периода
 */
data class DateRangeFilterData(val startPeriod: DateTime? = null, val endPeriod: DateTime? = null)
