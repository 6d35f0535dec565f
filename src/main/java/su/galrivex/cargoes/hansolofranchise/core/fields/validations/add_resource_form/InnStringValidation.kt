/*
 * Checks a 12-digit string by recomputing its last two digits as weighted sums of the digits
 * before them. Message is set to an empty or invalid text depending on which check fails.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class InnStringValidation : Validation {

    private val weights = arrayOf(3, 7, 2, 4, 10, 3, 5, 9, 4, 6, 8)

    var message: String? = ResourcesUtils.getString(R.string.error_invalid_inn)
        private set

    override fun <T> isValid(value: T): Boolean {
        val str = value as? String
        if (str.isNullOrEmpty()) {
            message = ResourcesUtils.getString(R.string.error_empty_inn)
            return false
        }
        return try {
            // digitToInt throws on any non-digit character, and the catch turns that into false.
            val digits = str.toCharArray().map { it.digitToInt() }
            if (digits.size != INN_LENGTH) {
                message = ResourcesUtils.getString(R.string.error_empty_inn)
                return false
            }
            // Dropping the first weight pairs ten weights with digits 0..9 to check digit 10. The
            // full eleven cover digits 0..10 to check digit 11.
            val d1 = checkDigits(digits, weights.copyOfRange(1, weights.size))
            val d2 = checkDigits(digits, weights)
            message = ResourcesUtils.getString(R.string.error_invalid_inn)
            d1 == digits[10] && d2 == digits[11] // if d1 == n10 && d2 == n11
        } catch (e: Exception) {
            false
        }
    }

    private fun checkDigits(inn: List<Int>, weights: Array<Int>): Int {
        val weightedSum = weights
            .mapIndexed { index, weight -> weight * inn[index] }
            .sum()
        // Mod 11 can give 10, which mod 10 maps to 0: a sum of 123 gives 2, while 120 gives 10 and
        // then 0.
        return weightedSum % 11 % 10
    }

    companion object {
        const val INN_LENGTH = 12
    }
}
