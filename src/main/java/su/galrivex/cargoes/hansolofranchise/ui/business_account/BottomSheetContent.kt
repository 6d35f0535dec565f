/*
 * Wraps sheet content so a back press while it is composed calls hideBottomSheet instead of going
 * further back.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class BottomSheetContent(
    private val hideBottomSheet: HideBottomSheetType,
    private val content: @Composable ColumnScope.() -> Unit,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        /* Handling back pressed inside bottom sheet */
        BackHandler(
            onBack = { hideBottomSheet() }
        )
        // The content runs in the caller's ColumnScope, so it lays out inside the sheet's column.
        content()
    }
}
