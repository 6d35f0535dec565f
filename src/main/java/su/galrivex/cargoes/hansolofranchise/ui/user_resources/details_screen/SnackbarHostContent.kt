/*
 * Supplies the snackbar slot as a composable (SnackbarHostState) -> Unit function, showing
 * snackbars from the host state given to the constructor and drawing each one with
 * SnackBarNotification.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SnackbarHostContent(
    private val snackbarHostState: SnackbarHostState,
) : @Composable (SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(
        hostState: SnackbarHostState
    ) {
        // The 16 dp padding applies on every side, so the snackbar stays clear of the screen
        // edges.
        val modifier = Modifier.padding(16.dp)
        // The snackbar lambda receives the data of the current snackbar as it and passes it whole
        // to SnackBarNotification.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = modifier,
            snackbar = {
                SnackBarNotification(snackBarText = it)
            }
        )
    }
}
