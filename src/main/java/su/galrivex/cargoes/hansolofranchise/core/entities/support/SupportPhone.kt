/*
 * A support phone number, which may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.support

data class SupportPhone(val phoneNumber: String?)
