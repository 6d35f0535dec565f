/*
 * Turns Joda date-times into display strings through companion functions; the interface itself
 * declares no members. Patterns with month or day names use Joda's default locale. Most functions
 * replace spaces with no-break spaces, so a rendered date never wraps across lines. Several
 * functions strip dots or cut month names to three characters, so the abbreviations carry no
 * trailing period.
 */
package su.galrivex.cargoes.hansolofranchise.utils

import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormatterBuilder

interface JodaFormatPatterns {

    companion object {
        private const val DAY_MONTH_YEAR = "dd.MM.yyyy"
        /**
         * The eight digits have no separators, suited to masked input fields.
         */
        private const val DAY_MONTH_YEAR_INPUT = "ddMMyyyy"
        private const val DAY_SHORT_MONTH_NAME_HOURS_MINUTES = "dd MMM, HH:mm"
        private const val DAY_SHORT_MONTH_NAME_YEAR_HOURS_MINUTES = "dd MMM yyyy, HH:mm"
        private const val DAY_LONG_MONTH_NAME_HOURS_MINUTES = "dd MMMM, HH:mm"
        private const val DAY_MONTH_YEAR_COMMA_HOURS_MINUTES = "dd.MM.yyyy, HH:mm"
        private const val DAY_MONTH_YEAR_HOURS_MINUTES = "dd.MM.yyyy HH:mm"
        private const val HOURS_MINUTES = "HH:mm"

        /**
         * Z prints the offset without a colon, for example +0300.
         */
        private const val DATE_TIME_WITH_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        fun dateTimeWithTimeZone(date: DateTime?): String? = date?.toString(DATE_TIME_WITH_TIMEZONE)

        fun dayShortMonthNameHoursMinutesWithoutDot(date: DateTime): String {
            // Every dot is removed. With these patterns only an abbreviated month name can contain
            // one, so "Mar., 14:30" becomes "Mar, 14:30".
            return date.toString(DAY_SHORT_MONTH_NAME_HOURS_MINUTES).replace(".", "")
        }

        fun dayShortMonthNameYearHoursMinutesWithoutDot(date: DateTime): String {
            return date.toString(DAY_SHORT_MONTH_NAME_YEAR_HOURS_MINUTES)?.replace(".", "") ?: ""
        }

        fun dayShortMonthNameYearHoursMinutesWithoutDot(date: LocalDateTime): String {
            return date.toString(DAY_SHORT_MONTH_NAME_YEAR_HOURS_MINUTES)?.replace(".", "") ?: ""
        }

        fun dayShortMonthNameWithoutDot(date: DateTime): String {
            // The full month name is cut to three characters, so "September" gives "Sep" with no
            // period. appendLiteral inserts it as plain text, so its letters are never read as
            // pattern symbols.
            val monthName = date.toString("MMMM").take(3)
            return date.toString(
                DateTimeFormatterBuilder()
                    .appendDayOfMonth(2)
                    .appendLiteral(' ')
                    .appendLiteral(monthName)
                    .toFormatter()
            )
        }

        fun dayShortMonthNameHoursMinutesCutMonth(date: DateTime): String {
            val monthName = date.toString("MMMM").take(3)
            // Hours are pre-rendered as two digits and added as literal text, while minutes stay a
            // formatted field. 9:05 gives "09:05".
            val hours = date.toString("HH")
            return date.toString(
                DateTimeFormatterBuilder()
                    .appendDayOfMonth(2)
                    .appendLiteral(' ')
                    .appendLiteral(monthName)
                    .appendLiteral(',')
                    .appendLiteral(' ')
                    .appendLiteral(hours)
                    .appendLiteral(':')
                    .appendMinuteOfHour(2)
                    .toFormatter()
            )
        }

        /**
         * No-break spaces keep the day, the month and the time on one line.
         */
        fun dayLongMonthNameHoursMinutes(value: DateTime): String =
            value.toString(DAY_LONG_MONTH_NAME_HOURS_MINUTES).replace(' ', Typography.nbsp)

        fun dayMonthYearHoursMinutes(value: DateTime): String =
            value.toString(DAY_MONTH_YEAR_HOURS_MINUTES).replace(' ', Typography.nbsp)

        fun dayMonthYearCommaHoursMinutes(value: DateTime): String =
            value.toString(DAY_MONTH_YEAR_COMMA_HOURS_MINUTES).replace(' ', Typography.nbsp)

        fun dayMonthLongYear(value: DateTime): String =
            value.toString(DAY_MONTH_YEAR).replace(' ', Typography.nbsp)

        fun hoursMinutes(value: DateTime): String =
            value.toString(HOURS_MINUTES).replace(' ', Typography.nbsp)

        /**
         * "E" gives the short day-of-week name in the default locale.
         */
        fun dayOfWeek(value: DateTime): String =
            value.toString("E").replace(' ', Typography.nbsp)

        fun dayMonthYear(value: DateTime): String =
            value.toString(DAY_MONTH_YEAR).replace(' ', Typography.nbsp)

        fun dayMonthYearForInput(value: DateTime): String =
            value.toString(DAY_MONTH_YEAR_INPUT).replace(' ', Typography.nbsp)
    }
}
