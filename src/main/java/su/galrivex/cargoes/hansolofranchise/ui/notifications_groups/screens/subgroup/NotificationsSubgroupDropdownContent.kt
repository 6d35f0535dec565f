/*
 * Supplies the popup menu body: a single item whose click calls the view model's read-all handler
 * for the group and then hides the menu through the shared visibility flag.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.screens.subgroup

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

@Suppress("FunctionName", "NOTHING_TO_INLINE")
private class NotificationsSubgroupDropdownContent(private val viewModel: NotificationsSubgroupViewModel,
                                                           private val showPopupMenu: MutableState<Boolean>) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) { 
    // The first argument is the click handler, while the label comes from the content parameter,
    // padded 16 dp horizontally and 8 dp vertically.
    DropdownMenuItem({
                                                             viewModel.onReadAllNotificationsInGroup()
                                                             // Clearing the flag after the action closes the
                                                             // popup once the item is chosen; otherwise it stays
                                                             // open.
                                                             showPopupMenu.value = false
                                                         },
                                                         contentPadding = PaddingValues(horizontal = 16.dp,
                                                                 vertical = 8.dp),
                                                         content = readAllNotificationsText())
     }
}
