/*
 * Turns the verification code field's failed validations into one user-facing error string, or
 * null when the field is valid. An expired code, or having no attempts left, takes priority over
 * every other failure. Otherwise an unknown-reason message comes before the required-code prompt.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.CodeExpiredValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.RequiredCargoRequestVerificationCodeValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.request_verification.CargoRequestVerificationFieldSet

class CargoRequestVerificationFieldSetErrorParser(private val fieldSet: CargoRequestVerificationFieldSet) {

    fun getErrorMessageForCodeField(areAttemptsLeft: Boolean): String? {
        val codeField = fieldSet.verificationCodeField
        if (codeField.isValid) return null
        val codeExpirationValidation = codeField.findInvalidValidation(CodeExpiredValidation::class.java)
        // Example: with attempts left but CodeExpiredValidation failing, the else branch still
        // returns the expired-code message.
        return if (areAttemptsLeft && codeExpirationValidation == null) {
            val unknownReasonValidation = codeField.findInvalidValidation(UnknownReasonValidation::class.java)
            if (unknownReasonValidation != null) {
                // The validation's own message is returned as it is, not a string resource.
                unknownReasonValidation.message
            } else {
                val codeRequiredValidation = codeField
                    .findInvalidValidation(RequiredCargoRequestVerificationCodeValidation::class.java)
                if (codeRequiredValidation != null) {
                    ResourcesUtils.getString(R.string.error_enter_code)
                } else {
                    // The field is invalid for some other reason, so no message is shown.
                    null
                }
            }
        } else {
            ResourcesUtils.getString(R.string.error_code_expired)
        }
    }
}
