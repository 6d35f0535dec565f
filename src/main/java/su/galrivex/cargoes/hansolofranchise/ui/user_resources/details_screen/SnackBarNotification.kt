/*
 * Draws a snackbar for the given data by delegating to
 * ComposableSingletonsUserResourceDetailScreenKt.snackbar.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

@Composable
fun SnackBarNotification(snackBarText: SnackbarData) =
    ComposableSingletonsUserResourceDetailScreenKt.snackbar(snackBarText)
