/*
 * Decorates bottom-sheet content so that, while it is composed, the system back press is routed to
 * hideBottomSheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class BottomSheetContainer {
    @Composable
    operator fun invoke(
        hideBottomSheet: () -> Unit,
        content: @Composable ColumnScope.() -> Unit,
    ): @Composable ColumnScope.() -> Unit {
        // The returned lambda runs with the caller's ColumnScope receiver, registering the back
        // handler before drawing the caller's content.
        return {
            // Back press closes the sheet first
            BackHandler(onBack = DismissOnBack()(hideBottomSheet))
            content()
        }
    }
}
