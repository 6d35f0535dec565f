/*
 * Close action for the limit selection sheet, forwarding each call to hideBottomSheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

internal class SelectionHideAction(
    private val hideBottomSheet: () -> Unit
) : () -> Unit{
    override fun invoke() {
        hideBottomSheet()
    }
}
