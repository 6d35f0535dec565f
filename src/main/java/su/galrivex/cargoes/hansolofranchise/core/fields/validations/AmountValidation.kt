/*
 * Checks that a string holds an integer from 1 to 300000 inclusive.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class AmountValidation : Validation {
    companion object {
        private const val COST_CAR_MAX = 300_000
        private const val COST_CAR_MIN = 1
    }

    val message: String
        get() = ResourcesUtils.getString(R.string.error_amount_from_1_to_300k)

    override fun <T> isValid(value: T): Boolean {
        val fieldValue = value as? String ?: ""
        // Non-strings and non-numbers become 0 and fail; 300000 passes and 300001 fails, since
        // until excludes 300_000 + 1.
        return (fieldValue.toIntOrNull() ?: 0) in COST_CAR_MIN until COST_CAR_MAX + 1
    }
}
