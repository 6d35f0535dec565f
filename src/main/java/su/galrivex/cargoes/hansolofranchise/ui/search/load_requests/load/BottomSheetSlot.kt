/*
 * Renders whatever composable the shared bottom-sheet state holds at the moment, inside the
 * caller's column.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.BottomSheetSlot(
    bottomSheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?>,
) {
    // Reading the state value subscribes this slot to recompose when content is set or cleared.
    // Copying it to a local keeps the null check and the call on the same value.
    val content = bottomSheetContent.value
    if (content != null) {
        content()
    } else {
        // With no content set, a 1 dp spacer keeps the slot from being empty.
        Spacer(Modifier.height(1.dp))
    }
}
