/*
 * Accepts an Int between min and max inclusive; any other type, including a numeric string, fails.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations

class FuelContractCostValidation(
    private val min: Int,
    private val max: Int
) : Validation {
    override fun <T> isValid(value: T): Boolean {
        val entered = value as? Int
        return entered != null && entered >= min && entered <= max
    }
}
