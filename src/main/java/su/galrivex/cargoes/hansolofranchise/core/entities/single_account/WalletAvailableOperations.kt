/*
 * Two nullable flags: whether the wallet accepts top-ups and allows withdrawals.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

data class WalletAvailableOperations(val canBeToppedUp: Boolean?,
                                     val canDoWithdrawal: Boolean?)
