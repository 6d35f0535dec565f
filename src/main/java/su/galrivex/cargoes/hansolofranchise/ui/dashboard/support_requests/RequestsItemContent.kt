/*
 * Returns a lazy list item body that draws the request at each index, then may start the next
 * load.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportRequest

/**
 * The load check runs each time an item body composes, after the row is drawn.
 */
@Suppress("FunctionName")
fun RequestsItemContent(
    items: List<SupportRequest>,
    onRequestClicked: (String) -> Unit,
    hasNextLoadingAvailable: (Int) -> Boolean,
    startNextLoadRequests: () -> Unit
): @Composable LazyItemScope.(Int) -> Unit = {
    val request = items[it]
    RequestItemView(request, onRequestClicked)
    if (hasNextLoadingAvailable(it)) startNextLoadRequests()
}
