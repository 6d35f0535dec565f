/*
 * Requires a string of exactly the given length, and null or non-string values fail. The message
 * shows that length as a run of mask characters, so length 4 reads as 9999.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class LengthStringValidation(private val length: Int) : Validation {

    companion object {
        const val MASK_CHAR = "9"
    }

    val message: String = ResourcesUtils.getString(R.string.error_string_length_with_parameter, MASK_CHAR.repeat(length))

    override fun <T> isValid(value: T): Boolean {
        val str = value as? String ?: return false
        return str.length == length
    }
}
