/*
 * Handles screen events; only a confirm click acts, returning the selection and leaving this
 * screen.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

import androidx.navigation.NavHostController

internal class TransportSelectionEventHandler(
    private val navController: NavHostController,
) {
    suspend fun invoke(event: TransportSelectionEvent) {
        if (event is TransportSelectionEvent.ConfirmBtnClicked) {
            // Hands the chosen transport back to the previous screen
            navController.previousBackStackEntry?.savedStateHandle?.apply {
                set("TRANSPORT", event.selectedTransport)
            }
            // Popping runs even when there is no previous entry, in which case nothing is handed
            // back.
            navController.popBackStack()
        }
    }
}
