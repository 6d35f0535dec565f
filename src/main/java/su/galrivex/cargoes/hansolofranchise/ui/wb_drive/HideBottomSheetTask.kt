/*
 * Suspends until the modal bottom sheet is hidden; any failure thrown by hide() is swallowed, so
 * callers never see it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.compose.material.ModalBottomSheetState

class HideBottomSheetTask(
    private val bottomSheetState: ModalBottomSheetState,
) {
    suspend operator fun invoke() {
        runCatching {
            bottomSheetState.hide()
        }
    }
}
