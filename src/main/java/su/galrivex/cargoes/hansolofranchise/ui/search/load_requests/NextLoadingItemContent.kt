/*
 * Composable lazy-list item body that ignores its scope and only renders the fragment's
 * NextLoadingRequestsView, keeping no state of its own.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class NextLoadingItemContent(
    private val fragment: LoadRequestsFragment,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        fragment.NextLoadingRequestsView()
    }
}
