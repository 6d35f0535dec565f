/*
 * Draws the top app bar's trailing actions: an overflow icon button and a dropdown menu, both
 * shown only when isCanRemove is true. Whether the menu is open is kept in the shared
 * showPopupMenu state: the button sets it to true, the dismiss request sets it to false, and
 * ResourceDropdownMenuContent also receives it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

internal class TopAppBarActions(
   private val isCanRemove: Boolean,
   private val showPopupMenu: MutableState<Boolean>,
   private val viewModel: ResourceDetailViewModel
) {
   @Composable
   operator fun invoke(scope: RowScope) {
      // When removal is not allowed, nothing is drawn, so the bar has no actions.
      if(isCanRemove) {
         // remember keeps the same click lambda across recompositions instead of making a new one
         // each time.
         IconButton(onClick = remember {
            { showPopupMenu.value = true }
         }
         ){
            Image(
               imageVector = Icons.Outlined.MoreVert,
               contentDescription = null
            )
         }
         // The DpOffset of -16 and -6 dp moves the menu left and up from its anchor.
         DropdownMenu(
            expanded = showPopupMenu.value,
            onDismissRequest = remember {
               { showPopupMenu.value = false }
            },
            content = {
               ResourceDropdownMenuContent(
                  viewModel,
                  showPopupMenu
               )
            },
            offset = DpOffset(
               (-16).dp,
               (-6).dp
            )
         )
      }
   }
}
