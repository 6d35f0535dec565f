/*
 * Draws the bottom-sheet content held in shared state, or a 1 dp spacer when none is set.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.BottomSheetContentSlot(bottomSheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?>) {
    // When the content is null, for example after watchBottomSheetValue clears it on hide, the
    // spacer still gives the column a child with height.
    bottomSheetContent.value?.let { content ->
        content()
    } ?: Spacer(Modifier.height(1.dp))
}
