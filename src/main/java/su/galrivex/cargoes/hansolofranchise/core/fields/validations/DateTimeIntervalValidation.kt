/*
 * Checks that a time entered for a given date falls within an interval, to the minute. The date
 * string comes from the constructor and the time string from isValid. DateUtils combines them in
 * the zone of the interval finish, and the result is compared inclusively with both ends after
 * their seconds and milliseconds are cleared.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.entities.DateTimeInterval
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class DateTimeIntervalValidation(
    private val enteredDate: String?,
    private val dateTimeInterval: DateTimeInterval?
) : Validation {
    companion object {
        private const val ZERO = 0
    }

    val message: String
        get() = ResourcesUtils.getString(R.string.error_invalid_interval_arrival)

    override fun <T> isValid(value: T): Boolean {
        // Without a date there is nothing to attach the time to, so the check fails.
        enteredDate ?: return false
        if (value !is String) {
            return false
        }
        val intervalStart = dateTimeInterval?.start?.resetSecondsMillis() ?: return false
        val intervalFinish = dateTimeInterval.finish?.resetSecondsMillis() ?: return false
        val start = DateUtils.dateFromInputString(enteredDate) ?: return false
        val dateTimeEntered =
            DateUtils.changeTimeFromInputString(value, start, intervalFinish.zone) ?: return false
        return dateTimeEntered >= intervalStart && dateTimeEntered <= intervalFinish
    }

    private fun DateTime.resetSecondsMillis(): DateTime {
        return this.withTime(this.hourOfDay, this.minuteOfHour, ZERO, ZERO)
    }
}
