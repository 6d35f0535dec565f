/*
 * Fills a popup menu with one delete item and takes the menu's visibility state so the item can
 * close the menu itself.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.views.DropdownMenuItemView

@Composable
internal fun ColumnScope.ResourceDropdownMenuContent(
    viewModel: ResourceDetailViewModel,
    showPopupMenu: MutableState<Boolean>
) {
    // The view model is notified before the menu is hidden, so the menu closes after every delete
    // click.
    DropdownMenuItemView(
        painter = painterResource(R.drawable.ic_delete),
        title = stringResource(R.string.title_delete),
        onClick = {
            viewModel.onDeleteClicked()
            showPopupMenu.hidePopupMenu()
        }
    )
}
