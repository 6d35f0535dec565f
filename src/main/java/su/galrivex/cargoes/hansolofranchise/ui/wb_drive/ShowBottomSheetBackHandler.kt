/*
 * Back-press callback whose only action is calling hideBottomSheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

class ShowBottomSheetBackHandler(
    private val hideBottomSheet: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        hideBottomSheet()
    }
}
