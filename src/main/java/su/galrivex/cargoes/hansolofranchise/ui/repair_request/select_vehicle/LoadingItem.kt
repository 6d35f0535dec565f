/*
 * Centers the shared ProgressBar in a full-width box with 8 dp padding on every side.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.select_vehicle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.ProgressBar

/**
 * List footer shown while the next page loads.
 */
@Composable
fun LoadingItem() = Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
    // Uses ProgressBar's default arguments; the repair request list footer uses the same layout.
    ProgressBar()
}
