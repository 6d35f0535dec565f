/*
 * Accepts a string of exactly four characters of any kind. Message is a getter, so the resource
 * text is looked up again on every read instead of being stored.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class PinCodeValidation : Validation {
    private companion object {
        const val MAX_LENGTH = 4
    }

    val message: String get() = ResourcesUtils.getString(R.string.error_pin_code_length)

    override fun <T> isValid(value: T): Boolean {
        val str = value as? String ?: return false
        return str.length == MAX_LENGTH
    }
}
