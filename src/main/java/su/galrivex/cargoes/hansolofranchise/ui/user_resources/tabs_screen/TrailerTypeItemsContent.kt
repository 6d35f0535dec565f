/*
 * Renders one trailer-type row in a lazy list. It looks up the item at the given index and passes
 * it, along with the shared click callback, to TrailerTypeItem.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.SelectableTrailerType

internal class TrailerTypeItemsContent(
    private val items: List<SelectableTrailerType>,
    private val onItemClicked: (SelectableTrailerType) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // Throws if i is outside items, so the list's item count must match items.size.
        val type = items[i]
        TrailerTypeItem(
            trailerType = type,
            onClicked = onItemClicked,
        )
    }
}
