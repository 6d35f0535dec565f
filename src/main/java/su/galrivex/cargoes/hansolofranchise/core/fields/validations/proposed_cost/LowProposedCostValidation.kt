/*
 * Accepts a parsed number no lower than cost. A non-string or unparsable value gives false.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations.proposed_cost

import su.galrivex.cargoes.hansolofranchise.core.extensions.fromInputToDoubleOrNull
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation

internal class LowProposedCostValidation(val cost: Double) : Validation {
    override fun <T> isValid(value: T): Boolean {
        // With cost 500, "500" passes and "499" fails.
        return (value as? String)?.fromInputToDoubleOrNull()?.let { it >= cost } ?: false
    }
}
