/*
 * A support request status code with its display text; both are nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.support

data class SupportRequestStatus(val value: String?, val displayName: String?)
