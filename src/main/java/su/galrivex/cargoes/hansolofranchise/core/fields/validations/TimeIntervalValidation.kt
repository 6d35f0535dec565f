/*
 * Parses an hours-and-minutes string onto the date of inputDateTime and, unless skipped, orders it
 * against enteredDateTime. A start time must not come after that moment, and a finish time must
 * not come before it. The message field is updated with the matching error text as the checks run.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.extensions.substringOrNull
import su.galrivex.cargoes.hansolofranchise.core.extensions.toOnlyDigits
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class TimeIntervalValidation(
    private val inputDateTime: DateTime?,
    private val enteredDateTime: DateTime?,
    private val plusOneDay: Boolean,
    private val isStartTime: Boolean
) : Validation {
    companion object {
        private const val MAX_HOURS = 24
        private const val MAX_MINUTES = 60
        private const val ZERO = 0
    }

    /**
     * Error text from the last failed parse or comparison; null after a passing comparison.
     */
    var message: String? = null

    override fun <T> isValid(value: T): Boolean {
        val fieldValue = value as? String ?: ""
        val datetime = inputDateTime?.fromInput(fieldValue)
        if (datetime == null) {
            message = ResourcesUtils.getString(R.string.error_invalid_time)
            return false
        }
        // A missing reference moment or a span into the next day skips ordering, and message keeps
        // its previous value.
        if (enteredDateTime == null || plusOneDay) return true
        return if (isStartTime) {
            val isValid = datetime <= enteredDateTime
            message = isValid.getMessageByValid(R.string.error_start_time_cant_be_no_more)
            isValid
        } else {
            val isValid = datetime >= enteredDateTime
            message = isValid.getMessageByValid(R.string.error_finish_time_cant_be_less)
            isValid
        }
    }

    /**
     * Non-digits are stripped, the first two digits become hours and the next two minutes: "09:45"
     * gives 9:45 on this date, while "24:00" or "12:60" give null.
     */
    private fun DateTime.fromInput(value: String): DateTime? {
        val onlyNumbers = value.toOnlyDigits()
        return onlyNumbers.substringOrNull(0..1)?.toIntOrNull()?.let { hoursInt ->
            onlyNumbers.substringOrNull(2..3)?.toIntOrNull()?.let { minutesInt ->
                if (hoursInt < MAX_HOURS && minutesInt < MAX_MINUTES) {
                    withTime(hoursInt, minutesInt, ZERO, ZERO)
                } else {
                    null
                }
            }
        }
    }

    private fun Boolean.getMessageByValid(stringRes: Int): String? {
        return if (this) null else ResourcesUtils.getString(stringRes)
    }
}
