/*
 * Checks a passport issue date string against the holder's birthday. The holder must have been at
 * least 14 at issue, and holders older than 20 or 45 full years need a passport issued on or after
 * that birthday. The issue-age error takes priority over the expiry error in message.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form

import org.joda.time.DateTime
import org.joda.time.Years

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class RussianPassportIssueDateValidation(val birthday: DateTime) : Validation {

    companion object {
        const val MIN_ISSUE_AGE = 14
        const val FIRST_PASSPORT_CHANGE_AGE = 20
        const val SECOND_PASSPORT_CHANGE_AGE = 45
    }

    var message: String? = null

    override fun <T> isValid(value: T): Boolean {
        val dateString = value as? String ?: return false
        val dateTime = DateUtils.dateFromInputString(dateString) ?: return false
        // This is the holder's current age in whole years, which decides whether each change check
        // applies.
        val years = Years.yearsBetween(birthday, DateTime.now())
        // Issue at 13 years 11 months counts as 13 and fails.
        val isIssueAgeValid = !Years.yearsBetween(birthday, dateTime).isLessThan(Years.years(MIN_ISSUE_AGE))
        // Both change checks use strict greater-than on current age. Someone now 30 whose passport
        // was issued at 18 fails as expired, while someone exactly 20 is not yet checked.
        val isFirstChangeAgeValid = !(years.isGreaterThan(Years.years(FIRST_PASSPORT_CHANGE_AGE)) &&
                dateTime.isBefore(birthday.plus(Years.years(FIRST_PASSPORT_CHANGE_AGE))))
        val isSecondChangeAgeValid = !(years.isGreaterThan(Years.years(SECOND_PASSPORT_CHANGE_AGE)) &&
                dateTime.isBefore(birthday.plus(Years.years(SECOND_PASSPORT_CHANGE_AGE))))
        val isValid = isIssueAgeValid && isFirstChangeAgeValid && isSecondChangeAgeValid
        message =
            if (!isIssueAgeValid) {
                ResourcesUtils.getString(R.string.error_invalid_passport_issue_date)
            } else if (!isFirstChangeAgeValid || !isSecondChangeAgeValid) {
                ResourcesUtils.getString(R.string.error_passport_expired)
            } else {
                null
            }
        return isValid
    }
}
