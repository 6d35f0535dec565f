/*
 * Pull-to-refresh handler that turns on the swipe refresh indicator before asking the view model
 * to refresh.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

import com.google.accompanist.swiperefresh.SwipeRefreshState

class RefreshSwipedAction(
    private val swipeRefreshState: SwipeRefreshState,
    private val viewModel: MyParkScreenViewModel
) : () -> Unit {

    override fun invoke() {
        swipeRefreshState.isRefreshing = true
        viewModel.onRefreshSwiped()
    }
}
