/*
 * Accepts only a strictly positive parsed number. A zero, a negative, a non-string or unparsable
 * value fails.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations.proposed_cost

import su.galrivex.cargoes.hansolofranchise.core.extensions.fromInputToDoubleOrNull
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation

internal class NotZeroProposedCostValidation : Validation {
    override fun <T> isValid(value: T): Boolean {
        return (value as? String)?.fromInputToDoubleOrNull()?.let { it > 0.0 } ?: false
    }
}
