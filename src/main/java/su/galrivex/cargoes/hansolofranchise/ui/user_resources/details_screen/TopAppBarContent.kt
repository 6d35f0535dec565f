/*
 * Builds the details screen's flat top app bar as a composable slot, with the title from a string
 * resource, a back button tied to the view model, and trailing actions handled by
 * TopAppBarActions.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.annotation.StringRes
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import ui.theme.colors

internal class TopAppBarContent(
    @StringRes private val titleRes: Int,
    private val viewModel: ResourceDetailViewModel,
    private val isCanRemove: Boolean,
    private val showPopupMenu: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The actions slot builds TopAppBarActions on each composition and runs it with the slot's
        // RowScope. The shared showPopupMenu state is passed through, so the caller that makes
        // this class owns the menu's open state.
        TopAppBar(
            title = { ResourceTitleText(titleRes) },
            navigationIcon = { ResourceBackButton(viewModel) },
            actions = {
                TopAppBarActions(
                    isCanRemove,
                    showPopupMenu,
                    viewModel
                )(this)
            },
            backgroundColor = colors.base.darkBlue,
            contentColor = colors.base.white,
            elevation = 0.dp
        )
    }
}
