/*
 * Accepts a parsed number up to twice cost and rejects non-strings or unparsable input.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations.proposed_cost

import su.galrivex.cargoes.hansolofranchise.core.extensions.fromInputToDoubleOrNull
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation

internal class HighProposedCostValidation(val cost: Double) : Validation {
    override fun <T> isValid(value: T): Boolean {
        // With cost 1000, "2000" passes and "2001" fails.
        return (value as? String)?.fromInputToDoubleOrNull()?.let { it <= cost * 2 }
            ?: false
    }
}
