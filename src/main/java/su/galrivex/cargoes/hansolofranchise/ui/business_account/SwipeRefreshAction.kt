/*
 * Pull-to-refresh handler: sets the indicator, then asks the view model to reload.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import com.google.accompanist.swiperefresh.SwipeRefreshState

internal class SwipeRefreshAction(
        private val swipeRefreshState: SwipeRefreshState,
        private val state: ScreenState,
        private val viewModel: BusinessAccountViewModel
) : () -> Unit {
    override fun invoke() {
        // The indicator is set to show only if neither a full load nor a next-page load is
        // running.
        swipeRefreshState.isRefreshing = !state.isLoading && !state.isLoadingNext
        viewModel.onRefreshSwiped()
    }
}
