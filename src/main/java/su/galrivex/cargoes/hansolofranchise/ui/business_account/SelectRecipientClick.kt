/*
 * Binds one recipient wallet to a selection callback, giving a no-argument click handler that
 * forwards that wallet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.RecipientWallet

internal class SelectRecipientClick(
    private val onSelected: (RecipientWallet) -> Unit,
    private val wallet: RecipientWallet,
) : () -> Unit {
    override fun invoke(): Unit = onSelected(wallet)
}
