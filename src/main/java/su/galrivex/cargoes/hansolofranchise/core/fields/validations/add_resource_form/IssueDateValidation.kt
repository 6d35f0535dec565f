/*
 * Accepts an issue date string that parses, is not in the future and falls in 1900 or later.
 * Message is left null only on success.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class IssueDateValidation : Validation {

    companion object {
        const val MIN_AVAILABLE_YEAR = 1900
    }

    var message: String? = null

    override fun <T> isValid(value: T): Boolean {
        // Setting the error first means the early returns for non-string or unparseable input
        // leave that error in message rather than a stale null.
        message = ResourcesUtils.getString(R.string.error_invalid_issue_date)
        val dateString = value as? String ?: return false
        val dateTime = DateUtils.dateFromInputString(dateString) ?: return false
        val isValid = !dateTime.isAfterNow &&
                dateTime.year >= MIN_AVAILABLE_YEAR
        message = if (isValid) {
            null
        } else {
            ResourcesUtils.getString(R.string.error_invalid_issue_date)
        }
        return isValid
    }
}
