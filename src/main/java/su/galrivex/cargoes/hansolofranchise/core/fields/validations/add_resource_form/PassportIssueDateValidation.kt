/*
 * Accepts a passport issue date string only when it parses to a moment strictly after the given
 * birthday. Otherwise it stores a message naming the birthday formatted as day, month and year.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class PassportIssueDateValidation(val birthday: DateTime) : Validation {

    var message: String? = null

    override fun <T> isValid(value: T): Boolean {
        val dateString = value as? String ?: return false
        val dateTime = DateUtils.dateFromInputString(dateString) ?: return false
        // isAfter is strict, so an issue date equal to the birthday instant fails.
        val isValid = dateTime.isAfter(birthday)
        message =
            if (isValid) {
                null
            } else {
                ResourcesUtils.getString(
                    R.string.error_enter_date_no_earlier_than,
                    JodaFormatPatterns.dayMonthYear(birthday)
                )
            }
        return isValid
    }
}
