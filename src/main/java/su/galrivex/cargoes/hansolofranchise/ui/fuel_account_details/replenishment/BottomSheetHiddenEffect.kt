/*
 * Watches the modal sheet's settled value and empties the shared content slot when it becomes
 * Hidden, so the slot renderer falls back to its spacer afterwards.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

// Clears the sheet content once the sheet has been hidden.
private class BottomSheetHiddenEffect(
    private val bottomSheetState: ModalBottomSheetState,
    private val bottomSheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the current value first and then each distinct change; collect keeps
        // suspending for as long as the calling coroutine lives.
        snapshotFlow { bottomSheetState.currentValue }.collect { value ->
            if (value == ModalBottomSheetValue.Hidden) {
                // Clearing only once Hidden is reached keeps the old body visible while the sheet
                // animates closed.
                bottomSheetContent.value = null
            }
        }
    }
}
