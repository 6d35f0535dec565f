/*
 * Renders the composable held in the shared mutable state into the column, or a one-dp spacer
 * while that state holds null. Reading the state during composition makes the slot recompose
 * whenever new content is set.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class BottomSheetContentSlot(
    private val bottomSheetContent: MutableState<(@Composable (ColumnScope.() -> Unit))?>
) {
    @Composable
    fun ColumnScope.Content() {
        // The spacer keeps the column with one child when no content is set.
        bottomSheetContent.value?.invoke(this) ?: Spacer(modifier = Modifier.height(1.dp))
    }
}
