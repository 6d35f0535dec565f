/*
 * Turns hiding the modal bottom sheet into a plain no-argument callback: each call launches a
 * coroutine in the given scope that runs HideBottomSheetTask.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideBottomSheetLauncher(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            HideBottomSheetTask(
                bottomSheetState = bottomSheetState,
            ).invoke()
        }
    }
}
