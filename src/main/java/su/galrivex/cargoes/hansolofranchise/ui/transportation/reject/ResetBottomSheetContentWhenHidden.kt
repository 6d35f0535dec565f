/*
 * Clears the stored sheet content once the sheet's target state is Hidden. The slot then falls
 * back to its spacer. A closing sheet's old composable is not kept.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
internal fun resetBottomSheetContentWhenHidden(
    bottomSheetState: ModalBottomSheetState,
    bottomSheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?>
) {
    if (bottomSheetState.targetValue == ModalBottomSheetValue.Hidden) {
        bottomSheetContent.value = null
    }
}
