/*
 * Describes an account; only accountId is required, and the name and type may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

data class Account(
    val accountId: String,
    val displayName: String?,
    val accountType: AccountType?
)
