/*
 * Shows a modal bottom sheet from a coroutine and discards any exception the show call throws.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun showBottomSheetState(bottomSheetState: ModalBottomSheetState) {
    runCatching {
        bottomSheetState.show()
    }
}
