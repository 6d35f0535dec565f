/*
 * Hides a modal bottom sheet from a coroutine and discards any exception the hide call throws.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun hideBottomSheetState(bottomSheetState: ModalBottomSheetState) {
    runCatching {
        bottomSheetState.hide()
    }
}
