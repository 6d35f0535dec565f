/*
 * Accepts a driver's license expiration date string unless it lies more than nine whole years in
 * the past, and accepts dates in 2012 or 2013 regardless of age. The outcome also updates message.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form

import org.joda.time.DateTime
import org.joda.time.Years

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class DriverLicenseExpiredDateValidation : Validation {

    companion object {
        const val DRIVER_LICENSE_VALIDITY_PERIOD = 9 // years
        const val EXCEPTION_YEAR_2012 = 2012
        const val EXCEPTION_YEAR_2013 = 2013
    }

    var message: String? = null

    override fun <T> isValid(value: T): Boolean {
        val dateString = value as? String ?: return false
        val expirationDate = DateUtils.dateFromInputString(dateString) ?: return false
        val currentDate = DateTime.now()
        val expiredLongTimeAgo =
            Years.yearsBetween(expirationDate, currentDate).isGreaterThan(Years.years(DRIVER_LICENSE_VALIDITY_PERIOD))
        // Licenses issued in the exception years are still accepted
        val isValid = if (expiredLongTimeAgo && expirationDate.year in EXCEPTION_YEAR_2012..EXCEPTION_YEAR_2013) {
            true
        } else if (expiredLongTimeAgo) {
            message = ResourcesUtils.getString(R.string.error_driver_license_expired)
            false
        } else {
            message = null
            true
        }
        return isValid
    }
}
