/*
 * Names the two ends of a date range, its start and its end, for choosing a period.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.constants

/**
 * Типы периодов
 *
 */
enum class PeriodDatePickers {
    PERIOD_START, PERIOD_END
}
