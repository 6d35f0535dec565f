/*
 * Holds an immutable snapshot of the fund transfer screen. The defaults describe the first load:
 * loading, nothing selected and empty wallet lists. Both derived properties are recomputed from
 * the selected recipient on each read.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Amount
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.RecipientWallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Withdrawal
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WithdrawalMethod

data class ScreenState(
    val isLoading: Boolean = true,
    val isSending: Boolean = false,
    val hasError: Boolean = false,
    val transferSumError: String? = null,
    val withdrawal: Withdrawal? = null,
    val selectedSender: Wallet? = null,
    val senderWallets: List<Wallet> = emptyList(),
    val selectedRecipient: RecipientWallet? = null,
    val recipientWallets: List<RecipientWallet> = emptyList()
) {

    val isCommissionInfoCardVisible: Boolean
        get() {
            val withdrawalMethod = selectedRecipient?.withdrawalMethod

            return when {
                // A null recipient or method falls through to else, so the card shows before any
                // recipient is chosen and hides only for these two methods.
                withdrawalMethod == WithdrawalMethod.RepairAccount ||
                        withdrawalMethod == WithdrawalMethod.MonoAccount -> false

                else -> true
            }
        }

    /**
     * This is null when no recipient is selected.
     */
    val availableBalanceForWithdrawal: Amount?
        get() = selectedRecipient?.availableBalanceForWithdrawal
}
