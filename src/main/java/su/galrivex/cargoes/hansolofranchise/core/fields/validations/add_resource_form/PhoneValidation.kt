/*
 * Checks only the length of a phone string, which must equal the number of letters and digits in
 * the region's mask. Mask separators are not counted, and the characters themselves are never
 * inspected.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.enums.Region
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class PhoneValidation(val region: Region = Region.Russian) : Validation {

    val message: String = ResourcesUtils.getString(R.string.error_invalid_phone_format, region.code, region.mask)

    override fun <T> isValid(value: T): Boolean {
        val str = value as? String ?: return false
        return str.length == region.mask.filter { it.isLetterOrDigit() }.length
    }
}
