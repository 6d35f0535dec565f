/*
 * Accepts a date string that is today or later, judged against DateTime.now() in the default zone.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class DateOfLoadingValidation : Validation {
    val message: String
        get() = ResourcesUtils.getString(R.string.error_invalid_issue_date)

    override fun <T> isValid(value: T): Boolean {
        if (value !is String) {
            return false
        }
        val start = DateUtils.dateFromInputString(value) ?: return false
        // A date equal to today passes even when its parsed time has already gone by; later dates
        // pass through isAfterNow.
        return isCorrectNow(start) || start.isAfterNow
    }

    private fun isCorrectNow(dateTime: DateTime): Boolean {
        val now = DateTime.now()
        return dateTime.year == now.year &&
                dateTime.monthOfYear == now.monthOfYear &&
                dateTime.dayOfMonth == now.dayOfMonth
    }
}
