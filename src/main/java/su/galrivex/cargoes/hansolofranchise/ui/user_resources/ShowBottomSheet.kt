/*
 * Swaps new content into the shared bottom sheet state and then opens the sheet, routing back
 * presses to hiding it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun showBottomSheet(
    hideBottomSheet: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    bottomSheetContentDelegate: MutableState<@Composable ColumnScope.() -> Unit>,
    bottomSheetState: ModalBottomSheetState
) {
    // Content is replaced before show(), so the sheet opens already holding it.
    bottomSheetContentDelegate.value = {
        BackHandler {
            hideBottomSheet()
        }

        content()
    }

    // Any failure or cancellation from show() is discarded.
    runCatching { bottomSheetState.show() }
}
