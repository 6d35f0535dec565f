/*
 * Checks that a date typed as a string falls within a given interval, comparing whole days only.
 * The interval ends and the entered date are each truncated to midnight before an inclusive
 * comparison.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.entities.DateTimeInterval
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class DateIntervalValidation(private val dateTimeInterval: DateTimeInterval?) : Validation {
    companion object {
        private const val ZERO = 0
    }

    val message: String
        get() = ResourcesUtils.getString(R.string.error_invalid_issue_date)

    override fun <T> isValid(value: T): Boolean {
        if (value !is String) {
            return false
        }
        // A missing interval, either missing end, or an unparsable entry fails rather than
        // passing.
        val start = dateTimeInterval?.start?.resetTime() ?: return false
        val finish = dateTimeInterval.finish?.resetTime() ?: return false
        val dateEntered = DateUtils.dateFromInputString(value)?.resetTime() ?: return false
        return dateEntered >= start && dateEntered <= finish
    }

    /**
     * Keeps the local calendar date but switches the zone to UTC, so 10 March midnight in any zone
     * becomes 10 March 00:00 UTC.
     */
    private fun DateTime.resetTime(): DateTime {
        return this
            .withTime(ZERO, ZERO, ZERO, ZERO)
            .withZoneRetainFields(DateTimeZone.UTC)
    }
}
