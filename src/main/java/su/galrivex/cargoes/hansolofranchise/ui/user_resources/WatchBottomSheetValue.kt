/*
 * Because collect never finishes on its own, this function suspends until its coroutine is
 * cancelled. Launch it in a scope tied to the sheet's lifetime.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Clears the sheet content whenever the sheet becomes hidden
suspend fun watchBottomSheetValue(
    bottomSheetState: ModalBottomSheetState,
    bottomSheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?>,
) {
    // snapshotFlow emits only when currentValue changes, and currentValue is the settled state, so
    // the content is cleared only after the hide has finished.
    snapshotFlow { bottomSheetState.currentValue }.collect {
        if (it == ModalBottomSheetValue.Hidden) {
            bottomSheetContent.value = null
        }
    }
}
