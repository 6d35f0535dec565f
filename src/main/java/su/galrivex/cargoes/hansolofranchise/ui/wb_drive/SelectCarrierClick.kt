/*
 * Calls hideBottomSheet, then onForCarrierClicked, in that order, as one no-argument click
 * callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

class SelectCarrierClick(
    private val hideBottomSheet: () -> Unit,
    private val onForCarrierClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        hideBottomSheet()
        onForCarrierClicked()
    }
}
