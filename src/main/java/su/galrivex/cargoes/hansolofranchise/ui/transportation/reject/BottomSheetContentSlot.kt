/*
 * Fills a bottom sheet from shared state. When the state holds a composable, that composable runs.
 * Otherwise a 1 dp spacer keeps the sheet from being empty.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.BottomSheetContentSlot(
    bottomSheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?>
) {
    // Reading the state here makes the slot recompose whenever its content is replaced or cleared.
    bottomSheetContent.value.let { content: (@Composable ColumnScope.() -> Unit)? ->
        if (content == null) {
            Spacer(Modifier.height(1.dp))
        } else {
            content()
        }
    }
}
