/*
 * Wraps the Material modal bottom sheet with fixed styling. The caller owns bottomSheetState,
 * which decides whether the sheet is shown, and content is drawn beneath the sheet.
 */
package ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import ui.theme.colors

@Composable
fun BottomSheetLayout(
    bottomSheetState: ModalBottomSheetState,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit
) {
    // Only the top corners are rounded, and the scrim is dark blue at 20% alpha.
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        sheetBackgroundColor = colors.base.white,
        scrimColor = colors.base.darkBlue.copy(alpha = 0.2f),
        content = content
    )
}
