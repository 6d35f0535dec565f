/*
 * Fails only for null or a zero-length string, so a string of spaces or any non-null non-string
 * value passes. The message is supplied by the caller.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form

import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation

class RequiredWithMessageValidation(val message: String) : Validation {

    override fun <T> isValid(value: T): Boolean {
        return !isEmptyValue(value)
    }

    private fun <T> isEmptyValue(value: T): Boolean {
        if (value == null) {
            return true
        }

        if (value is String) {
            return value.length == 0
        }

        return false
    }
}
