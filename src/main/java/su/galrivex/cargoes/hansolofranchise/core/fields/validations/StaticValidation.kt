/*
 * Returns the constructor flag for every input, ignoring the value.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations

class StaticValidation(private val isValid: Boolean) : Validation {
    override fun <T> isValid(value: T): Boolean {
        return isValid
    }
}
