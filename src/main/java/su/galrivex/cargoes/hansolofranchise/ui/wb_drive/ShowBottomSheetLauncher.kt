/*
 * Opens the modal bottom sheet with new content from non-suspending code. Each call launches a
 * coroutine in the given scope. That coroutine builds a ShowBottomSheetTask holding the shared
 * content state and the sheet state. The content swap and the suspending show() therefore run
 * outside the caller.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowBottomSheetLauncher(
    private val scope: CoroutineScope,
    private val hideBottomSheet: () -> Unit,
    private val bottomSheetContent: MutableState<@Composable (ColumnScope.() -> Unit)?>,
    private val bottomSheetState: ModalBottomSheetState,
) {
    operator fun invoke(
        content: @Composable ColumnScope.() -> Unit,
    ) {
        scope.launch {
            ShowBottomSheetTask(
                hideBottomSheet = hideBottomSheet,
                content = content,
                bottomSheetContent = bottomSheetContent,
                bottomSheetState = bottomSheetState,
            ).invoke()
        }
    }
}
