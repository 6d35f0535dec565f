/*
 * Replaces the shared sheet content and then opens the sheet, suspending until show() returns.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ShowBottomSheetTask(
    private val hideBottomSheet: () -> Unit,
    private val content: @Composable ColumnScope.() -> Unit,
    private val bottomSheetContent: MutableState<@Composable (ColumnScope.() -> Unit)?>,
    private val bottomSheetState: ModalBottomSheetState,
) {
    suspend operator fun invoke() {
        // Content is set before show() so the sheet opens with the new body; wrapping it adds the
        // back handler that hides the sheet.
        bottomSheetContent.value = {
            ShowBottomSheetContentWrapper(
                hideBottomSheet = hideBottomSheet,
                content = content,
            ).invoke(this)
        }
        // Any failure from show() is swallowed here, leaving the new content set even if the sheet
        // does not open.
        runCatching {
            bottomSheetState.show()
        }
    }
}
