/*
 * Rejects every value, so any field using it fails validation.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations

class CodeExpiredValidation : Validation {
    override fun <T> isValid(value: T) = false
}
