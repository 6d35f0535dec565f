/*
 * Pairs a nullable Wallet with loading and error flags that are not tied to whether the wallet is
 * null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet

data class SingleAccountItemData(
    val wallet: Wallet?,
    val isLoading: Boolean,
    val isError: Boolean
)
