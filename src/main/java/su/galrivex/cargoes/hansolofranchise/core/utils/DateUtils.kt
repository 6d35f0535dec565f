/*
 * Normalizes Joda DateTime values and parses typed date and time text. The day-boundary helpers
 * rewrite the local time fields and then relabel the zone as UTC while keeping those fields, so
 * the instant moves by the original offset. Both parsers return null on bad input instead of
 * throwing.
 */
package su.galrivex.cargoes.hansolofranchise.core.utils

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import su.galrivex.cargoes.hansolofranchise.core.extensions.substringOrNull
import su.galrivex.cargoes.hansolofranchise.core.extensions.toOnlyDigits

object DateUtils {

    private const val MAX_HOURS = 24
    private const val MAX_MINUTES = 60

    /**
     * Zeroes the time fields one copy at a time, then keeps the resulting midnight fields under
     * UTC.
     */
    fun resetDatesTimezoneHoursMinutesSecondsMillis(date: DateTime?): DateTime? {
        return date?.hourOfDay()?.setCopy(0)
            ?.minuteOfHour()?.setCopy(0)
            ?.secondOfDay()?.setCopy(0)
            ?.millisOfSecond()?.setCopy(0)
            ?.withZoneRetainFields(DateTimeZone.UTC)
    }

    fun changeTimeToEndOfDayUTC(date: DateTime?): DateTime? {
        return date?.withTime(23, 59, 59, 999)
            ?.withZoneRetainFields(DateTimeZone.UTC)
    }

    fun isDateHasZeroTime(date: DateTime): Boolean {
        return date.hourOfDay == 0
                && date.minuteOfHour == 0
                && date.secondOfDay == 0
                && date.millisOfSecond == 0
    }

    fun dateFromInputString(value: String?): DateTime? {
        if (value == null) return null

        val patternLocal = "ddMMyyyy"

        val dtfOut = DateTimeFormat.forPattern(patternLocal)

        var result: DateTime? = null

        // Any parse failure, such as the wrong length or an impossible day, is swallowed, and the
        // method returns null.
        try {
            result = DateTime.parse(value,dtfOut)
        } catch (e: Exception) {}

        return result
    }

    /**
     * Reads the digits as HHmm. For example, "09:30" becomes "0930", which gives 9 hours and 30
     * minutes. Values such as 24 hours or 60 minutes give null.
     */
    fun changeTimeFromInputString(value: String, dateTime: DateTime, zone: DateTimeZone): DateTime? {
        val cleanValue = value.toOnlyDigits()
        val hoursStr = cleanValue.substringOrNull(0..1) ?: return null
        val hours = hoursStr.toIntOrNull() ?: return null
        val minutesStr = cleanValue.substringOrNull(2..3) ?: return null
        val minutes = minutesStr.toIntOrNull() ?: return null

        if (hours >= MAX_HOURS || minutes >= MAX_MINUTES) {
            return null
        }

        // Converts to the target zone first, so the calendar day kept is the one seen in that
        // zone, and then sets the time there.
        return dateTime.withZone(zone).withTime(hours, minutes, 0, 0)
    }
}
