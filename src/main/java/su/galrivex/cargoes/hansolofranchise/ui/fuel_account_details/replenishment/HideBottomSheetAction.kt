/*
 * Closes the modal bottom sheet inside a coroutine on the given scope, then clears the content the
 * sheet was showing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideBottomSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val bottomSheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?>,
): () -> Unit {
    override fun invoke() {
        scope.launch {
            // Any exception from hide, such as a cancelled animation, is swallowed, so the content
            // is still cleared afterwards.
            runCatching {
                bottomSheetState.hide()
            }
            // The content is cleared only after hide returns, so the sheet does not go blank while
            // it slides away.
            bottomSheetContent.value = null
        }
    }
}
