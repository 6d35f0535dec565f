/*
 * Pairs a phone number with its error text; both may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

data class PhoneNumberError(val phoneNumber : String?, val error : String?)
