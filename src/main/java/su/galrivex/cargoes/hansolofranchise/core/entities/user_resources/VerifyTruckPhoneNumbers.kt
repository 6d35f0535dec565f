/*
 * Holds a phone-number check result: a validity flag and its list of errors.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

data class VerifyTruckPhoneNumbers(
    val isValid: Boolean?,
    val errors: List<PhoneNumberError>?
)
