/*
 * Turns Joda DateTime values into display and file-name strings through extension functions on the
 * JodaFormatPatterns companion. Each function hands one private pattern constant to
 * DateTime.toString, which prints in the JVM default locale and in the date's own zone. Some
 * variants then post-process the text, either stripping dots or swapping spaces. The nullable
 * variants return null for a null date instead of throwing.
 */
package su.galrivex.cargoes.hansolofranchise.core.utils

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

private const val DAY_SHORT_MONTH = "dd MMM"
private const val DAY_LONG_MONTH = "dd MMMM"
private const val DAY_SHORT_MONTH_YEAR = "dd MMM yyyy"

private const val DAY_LONG_MONTH_YEAR = "dd MMMM yyyy"

/**
 * A single "d" prints day 5 as "5" rather than "05", unlike the "dd" patterns above.
 */
private const val SHORT_DAY_LONG_MONTH_YEAR = "d MMMM yyyy"

private const val DAY_SHORT_MONTH_YEAR_WITH_DOTS = "dd.MM.yyyy"

private const val DAY_SHORT_MONTH_HOURS_MINUTES = "dd MMM, HH:mm"
private const val DAY_SHORT_MONTH_YEAR_HOURS_MINUTES = "dd MMM yyyy, HH:mm"

private const val DAY_SHORT_MONTH_YEAR_WITH_DOTS_HOURS_MINUTES = "dd.MM.yyyy HH:mm"

private const val HOURS_MINUTES_SECONDS = "HH:mm:ss"

private const val YEAR_DAY_MONTH_HOURS_MINUTES_SECONDS = "yyyy-MM-dd, HH:mm:ss"
/**
 * Uses hyphens and an underscore, so the output has no colons or spaces.
 */
private const val YEAR_DAY_MONTH_UNDERSCORE_HOURS_MINUTES_SECONDS = "yyyy-MM-dd_HH-mm-ss"

private const val DATE_FORMAT_FOR_FILE = "dd_MM_yyyy_HH-mm-ss"

// Spaces are replaced with non-breaking spaces
fun JodaFormatPatterns.Companion.dayLongMonthYearWithSpaceReplacing(date: DateTime): String {
    // Non-breaking spaces keep the day, month and year together when the text wraps.
    return date.toString(DAY_LONG_MONTH_YEAR).replace(' ', '\u00A0')
}

fun JodaFormatPatterns.Companion.shortDayLongMonthYear(date: DateTime): String {
    return date.toString(SHORT_DAY_LONG_MONTH_YEAR)
}

fun JodaFormatPatterns.Companion.dayLongMonthYear(date: DateTime): String {
    return date.toString(DAY_LONG_MONTH_YEAR)
}

fun JodaFormatPatterns.Companion.yearDayMonthHoursMinutesSeconds(date: DateTime): String {
    return date.toString(YEAR_DAY_MONTH_HOURS_MINUTES_SECONDS)
}

fun JodaFormatPatterns.Companion.yearDayMonthUnderscoreHoursMinutesSeconds(date: DateTime): String {
    return date.toString(YEAR_DAY_MONTH_UNDERSCORE_HOURS_MINUTES_SECONDS)
}

/**
 * A null date yields null, so callers must handle a null result.
 */
fun JodaFormatPatterns.Companion.dayShortMonthYearWithDots(date: DateTime?): String? {
    return date?.toString(DAY_SHORT_MONTH_YEAR_WITH_DOTS)
}

fun JodaFormatPatterns.Companion.dayLongMonth(date: DateTime): String {
    return date.toString(DAY_LONG_MONTH)
}

fun JodaFormatPatterns.Companion.dayShortMonthNameYear(date: DateTime): String {
    // The pattern has no dots of its own, so this only removes a dot that the locale's abbreviated
    // month name may carry.
    return date.toString(DAY_SHORT_MONTH_YEAR).replace(".","")
}

fun JodaFormatPatterns.Companion.dayShortMonthNameHoursMinutes(date: DateTime): String {
    return date.toString(DAY_SHORT_MONTH_HOURS_MINUTES).replace(".","")
}

fun JodaFormatPatterns.Companion.dayShortMonthName(date: DateTime): String {
    return date.toString(DAY_SHORT_MONTH).replace(".", "")
}
/**
 * Keeps any locale abbreviation dot, unlike dayShortMonthName.
 */
fun JodaFormatPatterns.Companion.dayShortMonthNameWithDot(date: DateTime): String {
    return date.toString(DAY_SHORT_MONTH)
}

fun JodaFormatPatterns.Companion.dayShortMonthYearWithDotsHoursMinutes(date: DateTime): String {
    return date.toString(DAY_SHORT_MONTH_YEAR_WITH_DOTS_HOURS_MINUTES)
}

fun JodaFormatPatterns.Companion.dayShortMonthNameYearHoursMinutes(date: DateTime): String {
    return date.toString(DAY_SHORT_MONTH_YEAR_HOURS_MINUTES).replace(".","")
}

fun JodaFormatPatterns.Companion.hoursMinutesSeconds(date: DateTime?): String? {
    return date?.toString(HOURS_MINUTES_SECONDS)
}

fun JodaFormatPatterns.Companion.dateFormatForFile(date: DateTime?): String? {
    return date?.toString(DATE_FORMAT_FOR_FILE)?.replace(":", "_")
}

fun JodaFormatPatterns.Companion.hoursMinutesWithDotsDayShortMonthYear(date: DateTime): String {
    return date.toString(HOURS_MINUTES_WITH_DOTS_DAY_SHORT_MONTH_YEAR)
}

/**
 * Top-level consts resolve regardless of declaration order, so defining this after its use
 * compiles.
 */
private const val HOURS_MINUTES_WITH_DOTS_DAY_SHORT_MONTH_YEAR = "HH:mm dd.MM.yyyy"
