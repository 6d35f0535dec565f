/*
 * Wraps sheet content so that, while it is composed, a system back press hides the sheet. It then
 * draws the supplied content in the given column scope.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ShowBottomSheetContentWrapper(
    private val hideBottomSheet: () -> Unit,
    private val content: @Composable ColumnScope.() -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Keyed on hideBottomSheet so the same handler instance survives recompositions until that
        // callback changes.
        val onBack = remember(hideBottomSheet) {
            ShowBottomSheetBackHandler(hideBottomSheet = hideBottomSheet)
        }
        BackHandler(onBack = onBack)
        content(scope)
    }
}
