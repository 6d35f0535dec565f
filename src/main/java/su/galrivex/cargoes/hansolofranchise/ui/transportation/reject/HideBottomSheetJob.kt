/*
 * Suspends until the modal sheet's hide animation ends, so it must be called from a coroutine.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.compose.material.ModalBottomSheetState

internal class HideBottomSheetJob {
    suspend operator fun invoke(bottomSheetState: ModalBottomSheetState) {
        bottomSheetState.hide()
    }
}
