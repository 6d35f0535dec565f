/*
 * Accepts only strings that fully match Android's Patterns.EMAIL_ADDRESS.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields.validations

import android.util.Patterns

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class EmailValidation : Validation {
    val message: String
        get() = ResourcesUtils.getString(R.string.error_incorrect_email)

    override fun <T> isValid(value: T): Boolean {
        // Non-string values are matched as an empty string, which the pattern rejects.
        val data = value as? String ?: ""
        return Patterns.EMAIL_ADDRESS.matcher(data).matches()
    }
}
