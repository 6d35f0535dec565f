/*
 * Checks that a typed birthday string parses to a date giving an age of 18 to 89 full years today,
 * and stores an error text in message when it does not.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form

import org.joda.time.DateTime
import org.joda.time.Years

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class BirthdayStringValidation : Validation {

    companion object {
        const val MIN_AVAILABLE_AGES = 18
        const val MAX_AVAILABLE_AGES = 89
    }

    var message: String? = null

    override fun <T> isValid(value: T): Boolean {
        val dateString = value as? String ?: return false
        val dateTime = DateUtils.dateFromInputString(dateString) ?: return false
        // yearsBetween counts only whole years, so someone one day short of 18 counts as 17 and
        // fails, while 89 years and 364 days still counts as 89 and passes.
        val years = Years.yearsBetween(dateTime, DateTime.now())
        val isValid = !years.isGreaterThan(Years.years(MAX_AVAILABLE_AGES)) &&
                !years.isLessThan(Years.years(MIN_AVAILABLE_AGES))
        message = if (isValid) {
            null
        } else {
            ResourcesUtils.getString(R.string.error_invalid_drivers_age)
        }
        return isValid
    }
}
