/*
 * Requires a non-empty string without the U+2014 character; non-strings throw
 * IllegalArgumentException.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations

class RequiredCargoRequestVerificationCodeValidation : Validation {
    override fun <T> isValid(value: T): Boolean {
        require(value is String)
        return value.isNotEmpty() && !value.contains("\u2014")
    }
}
