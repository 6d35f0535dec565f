package su.galrivex.cargoes.hansolofranchise.core.fields.validations

class TroubleAndSecurityCheckValidation(val message: String) : Validation {
    /**
     * Always fails; the error text comes from the constructor argument.
     */
    override fun <T> isValid(value: T) = false
}
