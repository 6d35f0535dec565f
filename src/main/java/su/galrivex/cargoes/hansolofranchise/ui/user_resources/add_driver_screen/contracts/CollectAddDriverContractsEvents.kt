/*
 * Suspends the caller while it passes each event from the view model's event flow to a handler
 * built from the given launcher and navigation controller.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.contracts

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest

suspend fun collectAddDriverContractsEvents(
    viewModel: AddDriverContractsViewModel,
    launcher: ManagedActivityResultLauncher<Array<String>, List<Uri>>,
    navController: NavHostController,
) {
    // collectLatest cancels a handler call still running when a newer event arrives, and this
    // function returns only when the flow ends or its coroutine is cancelled.
    viewModel.eventChannel.collectLatest(addDriverContractsEventHandler(launcher, navController))
}
