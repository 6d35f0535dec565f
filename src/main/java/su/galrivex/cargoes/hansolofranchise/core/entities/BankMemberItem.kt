/*
 * Holds a bank member's name, logo URL and link URL, all nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

data class BankMemberItem(val name: String?, val logoUrl: String?, val url: String?)
