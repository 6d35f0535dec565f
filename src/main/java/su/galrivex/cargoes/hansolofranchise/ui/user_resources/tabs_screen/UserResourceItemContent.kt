/*
 * Renders one user-resource row in a lazy list and also drives paging: before drawing
 * ResourceItem, each composed row checks whether it is the last loaded resource.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.ScreenState

internal class UserResourceItemContent(
    private val items: List<UserResource>,
    private val state: ScreenState,
    private val onEndScrolled: () -> Unit,
    private val onItemClicked: (UserResource) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val resource = items[i]
        // Ask for the next page once the last loaded item is shown
        if (i >= state.userResources.size - 1 && !state.endReached && !state.loadingNext)
            // With 20 loaded resources, i = 19 calls this. The call repeats on recomposition until
            // state reports loadingNext or endReached.
            onEndScrolled()

        ResourceItem(
            userResource = resource,
            onItemClick = onItemClicked
        )
    }
}
