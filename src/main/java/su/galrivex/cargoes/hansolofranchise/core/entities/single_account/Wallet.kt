/*
 * Groups an account's wallet data, all of it nullable, and works out whether transfer is enabled
 * from its available operations.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import su.galrivex.cargoes.hansolofranchise.core.entities.AlertNotification

/**
 * isTransferEnabled takes canBeToppedUp if it is non-null, otherwise canDoWithdrawal, otherwise
 * true. A false canBeToppedUp gives false even when withdrawal is allowed.
 */
data class Wallet(val account: Account?,
                  val contract: Contract?,
                  val balance: Balance?,
                  val availableOperations: WalletAvailableOperations?,
                  val options: List<WalletOptions>?,
                  val notifications: List<AlertNotification>?) {
    // перевод доступен? Без данных об операциях считается доступным
    val isTransferEnabled: Boolean
        get() = availableOperations?.canBeToppedUp
                ?: availableOperations?.canDoWithdrawal
                ?: true
}
