/*
 * Calls hideBottomSheet, then onForDriverClicked, in that order, as one no-argument click
 * callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

class SelectDriverClick(
    private val hideBottomSheet: () -> Unit,
    private val onForDriverClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        hideBottomSheet()
        onForDriverClicked()
    }
}
