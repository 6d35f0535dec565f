/*
 * Renders the trailer-type selector as a single lazy-list item. It takes the types and the reset
 * flag from ScreenState and forwards selection and reset clicks to the given callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.ScreenState
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.SelectableTrailerType

internal class UserResourceListItemContent(
    private val state: ScreenState,
    private val onTrailerTypeSelected: (SelectableTrailerType) -> Unit,
    private val onTrailerTypeResetClicked: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TrailerTypeSelector(
            state.trailerTypes,
            onTrailerTypeSelected,
            state.trailerTypeResettable,
            onTrailerTypeResetClicked,
        )
    }
}
