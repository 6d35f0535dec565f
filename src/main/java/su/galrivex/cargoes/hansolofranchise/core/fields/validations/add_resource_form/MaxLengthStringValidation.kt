/*
 * Accepts any string no longer than the given length, inclusive, so a length of 50 allows 50
 * characters. Null or non-string values fail, and the message naming the limit is built once.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class MaxLengthStringValidation(private val length: Int) : Validation {

    val message: String = ResourcesUtils.getString(R.string.error_string_max_length_with_parameter, length)

    override fun <T> isValid(value: T): Boolean {
        val str = value as? String ?: return false
        return str.length <= length
    }
}
