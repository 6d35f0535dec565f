/*
 * Renders one transaction row of the lazy list, asks for the next page when the last loaded row is
 * composed, and separates rows with dividers.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction

internal class TransactionItemContent(
        private val items: List<Transaction>,
        private val state: ScreenState,
        private val viewModel: BusinessAccountViewModel,
        private val transactions: List<Transaction>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val transaction = items[index]

        // Request the next page once the last loaded item is shown
        if (index >= state.transactions.size - 1 && !state.endReached && !state.isLoadingNext) {
            // With 20 loaded transactions, index 19 requests more, unless the end was reached or a
            // page is already loading.
            viewModel.onEndScrolled()
        }

        TransactionItem(transaction, TransactionClickHandler(viewModel))

        // Skips the divider after the last row: with 20 items, rows 0 to 18 get one.
        if (index < transactions.size - 1) {
            Divider()
        }
    }
}
