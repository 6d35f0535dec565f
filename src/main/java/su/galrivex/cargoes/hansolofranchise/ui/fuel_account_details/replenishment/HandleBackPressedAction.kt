/*
 * Handles the back press for the screen. If the modal bottom sheet is visible, the press only
 * closes the sheet. Otherwise the fragment's own onBackPressed handles it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.compose.material.ModalBottomSheetState

internal class HandleBackPressedAction(
    private val bottomSheetState: ModalBottomSheetState,
    private val hideBottomSheet: () -> Unit,
    private val fragment: ReplenishmentFragment
): () -> Unit {
    override fun invoke() {
        if (bottomSheetState.isVisible) {
            hideBottomSheet()
        } else {
            fragment.onBackPressed()
        }
    }
}
