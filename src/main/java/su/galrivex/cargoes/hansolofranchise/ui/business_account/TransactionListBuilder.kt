/*
 * Fills a lazy column with one row per transaction, handing row content and content types to
 * helper objects, then may append a loading row.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.foundation.lazy.LazyListScope

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction

private class TransactionListBuilder(
        private val transactions: List<Transaction>,
        private val state: ScreenState,
        private val viewModel: BusinessAccountViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // A null key lets Compose key rows by position; the same list serves as both row source
        // and divider bound.
        lazyColumn.items(
                transactions.size,
                null,
                contentType = TransactionContentTypeProvider(transactions),
                itemContent = TransactionItemContent(
                        transactions,
                        state,
                        viewModel,
                        transactions
                )
        )
        // The loading footer appears only while a next page loads, not during a first load or a
        // refresh.
        if (!state.isLoading && !state.isRefreshing && state.isLoadingNext) {
            lazyColumn.item { LoadingItem() }
        }
    }
}
