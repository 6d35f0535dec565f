/*
 * Treats null and the empty string as missing; every other value, including blank strings and
 * zero, counts as present.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations

class RequiredValidation : Validation {
    override fun <T> isValid(value: T): Boolean {
        return !isEmptyValue(value)
    }

    private fun <T> isEmptyValue(value: T): Boolean {
        return when (value) {
            null -> {
                true
            }
            is String -> {
                value.isEmpty()
            }
            else -> false
        }
    }
}
