/*
 * Computes a lazy list key for a row by passing its index and transaction to the supplied
 * selector.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction

internal class TransactionKeyProvider(
        private val keySelector: (Int, Transaction) -> Any,
        private val items: List<Transaction>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws IndexOutOfBoundsException for an index outside items.
        return keySelector(index, items[index])
    }
}
