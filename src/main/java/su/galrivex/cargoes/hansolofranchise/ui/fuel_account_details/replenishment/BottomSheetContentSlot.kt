/*
 * Renders the current bottom sheet body from a shared mutable slot; reading the state here during
 * composition means the sheet recomposes whenever the slot is set or cleared.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class BottomSheetContentSlot(
    private val bottomSheetContent: MutableState<(@Composable ColumnScope.() -> Unit)?>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        val content = bottomSheetContent.value
        if (content != null) {
            columnScope.content()
        } else {
            // With no content set, a 1 dp spacer fills in, so the sheet body never has zero
            // height.
            Spacer(Modifier.height(1.dp))
        }
    }
}
