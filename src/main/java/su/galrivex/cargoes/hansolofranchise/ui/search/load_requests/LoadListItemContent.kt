package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import su.galrivex.cargoes.hansolofranchise.core.entities.loads.LoadListItem

class LoadListItemContent(
    private val items: List<LoadListItem>,
    private val fragment: LoadRequestsFragment,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // enabled and onClick both treat null matches as empty, so navigation needs at
        // least one trip.
        fragment.RequestItemView(
            item = item,
            enabled = item.matches?.items.isNullOrEmpty().not(),
            onClick = {
                val trips = item.matches?.items.orEmpty()
                if (trips.isNotEmpty())
                    fragment.navigateToFoundRequestsFragment(trips)
            }
        )
        // asks for the next page when the view model allows it at this position
        if (fragment.viewModel.hasNextLoadingAvailable(index)) {
            // This runs during composition, so each recomposition of this item repeats the check
            // and the call.
            fragment.viewModel.startNextLoadRequests()
        }
    }
}
