/*
 * Draws the composable currently stored in a shared mutable state into the given column scope, so
 * whoever writes that state decides the bottom sheet body.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class BottomSheetContentSlot(private val bottomSheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?>) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // A null state emits a 1 dp spacer instead, so the column always gets a child.
        if (bottomSheetContent.value != null){
            bottomSheetContent.value?.invoke(columnScope)
        } else Spacer(modifier = Modifier.height(1.dp))
    }
}
