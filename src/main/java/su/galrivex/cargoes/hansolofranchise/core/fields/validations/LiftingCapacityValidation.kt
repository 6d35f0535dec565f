/*
 * Accepts a string holding a whole number of tons from 1 to 20 inclusive.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class LiftingCapacityValidation : Validation {
    override fun <T> isValid(value: T): Boolean {
        val data = value as? String
        // Null, non-string or non-integer input such as "2.5" yields false.
        return data?.toIntOrNull()?.let { it in 1..20 } ?: false
    }

    val message: String
        get() = ResourcesUtils.getString(R.string.hint_cargo_weight_in_tons_integer)
}
