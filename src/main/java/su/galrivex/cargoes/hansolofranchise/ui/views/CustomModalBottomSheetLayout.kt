/*
 * Wraps Material's ModalBottomSheetLayout with fixed styling: a white sheet with rounded top
 * corners and a dimmed dark blue scrim. The sheet body is a RoundedBottomSheet showing the given
 * title above the caller's sheetContent. The caller owns bottomSheetState and drives showing and
 * hiding through it. onDismiss is passed only as the sheet's onCloseClick, so scrim taps and
 * swipes act through the state instead.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ui.RoundedBottomSheet
import ui.theme.colors

/**
 * Opt-in is needed because ModalBottomSheetLayout and ModalBottomSheetState are experimental
 * Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomModalBottomSheetLayout(
        title: String,
        bottomSheetState: ModalBottomSheetState,
        onDismiss: () -> Unit,
        sheetContent: @Composable ColumnScope.() -> Unit,
        content: @Composable () -> Unit
) {
    // Alpha 0.2 keeps the main content visible behind the sheet while dimming it.
    val scrimColor = colors.base.darkBlue.copy(alpha = .2f)
    val sheetBackgroundColor = colors.base.white
    // Only the top corners are rounded, since the sheet rises from the bottom edge.
    val sheetBackShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    ModalBottomSheetLayout(
            sheetContent = {
                RoundedBottomSheet(
                        title = title,
                        onCloseClick = onDismiss,
                        contentPadding = PaddingValues(top = 8.dp),
                        content = sheetContent
                )
            },
            sheetState = bottomSheetState,
            sheetShape = sheetBackShape,
            sheetBackgroundColor = sheetBackgroundColor, // цвет боттомшита
            scrimColor = scrimColor, // цвет фона обёртки
            content = content // основной контент
    )
}
