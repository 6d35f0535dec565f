/*
 * Renders the reject screen inside a modal bottom sheet whose body is held in state and swapped on
 * demand. The screen scaffold gets show and hide callbacks. Showing stores new content, wrapped in
 * a container that also receives the hide action, and then opens the sheet. An effect keyed on the
 * sheet's target value reruns whenever that target changes and passes the state and the stored
 * content to resetBottomSheetContentWhenHidden.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@OptIn(
    ExperimentalMaterialApi::class
)
internal class RejectSheetContent(private val fragment: TransportationRejectFragment) {

    @Composable
    operator fun invoke() {

        val coroutineScope = rememberCoroutineScope()
        // Starts as null, so the sheet has no body until something is shown. Because it is
        // remembered state handed to the slot, the sheet's body recomposes when it is replaced.
        val sheetContent = remember { mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null) }

        // With skipHalfExpanded, show() goes straight to fully expanded and skips the
        // half-expanded stop.
        val sheetState: ModalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        LaunchedEffect(sheetState.targetValue) {
            return@LaunchedEffect resetBottomSheetContentWhenHidden(sheetState, sheetContent)
        }

        val hideBottomSheet = HideBottomSheetAction()(coroutineScope, sheetState)
        // Swaps in the given content, then opens the sheet
        val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit = { content ->
            coroutineScope.launch {
                // Within the coroutine, the content is set before show() runs, so the sheet opens
                // with the new body already in place.
                sheetContent.value = { BottomSheetContainer()(hideBottomSheet, content)(this) }
                sheetState.show()
            }
        }

        // The sheet slot and the screen share sheetState, so the callbacks passed to
        // ScreenScaffold drive this same sheet.
        ModalBottomSheetLayout(
            sheetContent = { BottomSheetContentSlot(bottomSheetContent = sheetContent) },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            sheetElevation = 12.dp,
            content = {
                ScreenScaffold()(
                    fragment = fragment,
                    showBottomSheet = showBottomSheet,
                    hideBottomSheet = hideBottomSheet
                )
            }
        )
    }
}
