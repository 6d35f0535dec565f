/*
 * Content type lookup for transaction rows that gives every row a null type.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction

internal class TransactionContentTypeProvider(
        private val items: List<Transaction>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing throws IndexOutOfBoundsException when index lies outside the list.
        items[index]
        return null
    }
}
