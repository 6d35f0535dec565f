/*
 * Builds a plain callback that starts a coroutine in the given scope to close the sheet, because
 * hide() suspends and cannot run directly.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideBottomSheetAction {
    operator fun invoke(
        scope: CoroutineScope,
        bottomSheetState: ModalBottomSheetState,
    ): () -> Unit = {
        scope.launch {
            HideBottomSheetJob()(bottomSheetState)
        }
    }
}
