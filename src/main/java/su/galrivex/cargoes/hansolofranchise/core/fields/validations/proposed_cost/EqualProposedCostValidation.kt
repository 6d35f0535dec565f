/*
 * Checks that a proposed cost string parses to a number other than cost. A non-string or
 * unparsable value is rejected.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations.proposed_cost

import su.galrivex.cargoes.hansolofranchise.core.extensions.fromInputToDoubleOrNull
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation

internal class EqualProposedCostValidation(val cost: Double) : Validation {
    override fun <T> isValid(value: T): Boolean {
        // With cost 100, "100" gives false and "150" gives true.
        return (value as? String)?.fromInputToDoubleOrNull()?.let { it != cost } ?: false
    }
}
