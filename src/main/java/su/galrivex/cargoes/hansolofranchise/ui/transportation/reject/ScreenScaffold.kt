/*
 * Lays out the reject screen as a scaffold with the reject toolbar on top and the body below. The
 * scaffold's padding values are passed to the body, and the sheet callbacks are forwarded
 * unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal class ScreenScaffold {
    @Composable
    operator fun invoke(
        fragment: TransportationRejectFragment,
        showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
        hideBottomSheet: () -> Unit,
    ) {
        Scaffold(
            topBar = {
                RejectToolbar(fragment)
            },
        ) { paddingValues ->
            ScreenBody()(fragment, paddingValues, showBottomSheet, hideBottomSheet)
        }
    }
}
