/*
 * Function object that forwards each invocation to the wrapped hide-bottom-sheet callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

internal class BottomSheetHideAction(
    private val hideBottomSheet: () -> Unit
) : () -> Unit{
    override fun invoke() {
        hideBottomSheet()
    }
}
