package su.galrivex.cargoes.hansolofranchise.core.fields.validations

interface Validation {
    /**
     * Returns true when value passes; each implementation decides how unexpected types are
     * handled.
     */
    fun <T> isValid(value: T): Boolean
}
