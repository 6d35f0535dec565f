/*
 * Opens the modal bottom sheet with a given title and composable content. All steps run in one
 * coroutine on the given scope, in order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowBottomSheetAction(
    private val scope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val bottomSheetTitle: MutableState<String>,
    private val bottomSheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?>,
    private val bottomSheetState: ModalBottomSheetState
): (String, @Composable ColumnScope.() -> Unit) -> Unit {
    override fun invoke(title: String, content: @Composable ColumnScope.() -> Unit) {
        scope.launch {
            // Hides the soft keyboard first so it does not cover the sheet. This step is skipped
            // when no keyboard controller is available.
            keyboardController?.hide()
            // The title and content are set before show, so the sheet slides in already showing
            // them.
            bottomSheetTitle.value = title
            bottomSheetContent.value = content
            // A failed or interrupted show is swallowed, and the title and content stay set.
            runCatching {
                bottomSheetState.show()
            }
        }
    }
}
