/*
 * Renders whatever toolbar content is currently held in a shared state slot, inside the toolbar's
 * row scope.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class ToolbarDelegateContent(
    private val contentDelegate: MutableState<@Composable (RowScope.() -> Unit)?>,
) {
    @Composable
    operator fun invoke(toolbar: RowScope) {
        // A null slot draws nothing.
        contentDelegate.value?.invoke(toolbar)
    }
}
