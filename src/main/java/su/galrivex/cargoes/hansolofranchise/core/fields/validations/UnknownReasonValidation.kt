package su.galrivex.cargoes.hansolofranchise.core.fields.validations

/**
 * An error reported by the server for a field; it fails for any value until removed.
 */
class UnknownReasonValidation(val message: String) : Validation {
    override fun <T> isValid(value: T): Boolean = false
}
