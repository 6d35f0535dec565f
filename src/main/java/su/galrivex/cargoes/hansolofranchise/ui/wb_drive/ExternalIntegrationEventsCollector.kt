/*
 * Acts as a suspend function of a coroutine scope that collects the view model's event flow once
 * launched. It hands each event to a handler built from the context, the fragment, the scope, the
 * URI handler and the bottom sheet show and hide callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.collectLatest

class ExternalIntegrationEventsCollector(
    private val viewModel: su.galrivex.cargoes.hansolofranchise.ui.wb_drive.ExternalIntegrationFragmentViewModel,
    private val context: android.content.Context,
    private val fragment: su.galrivex.cargoes.hansolofranchise.ui.wb_drive.ExternalIntegrationFragment,
    private val showBottomSheet: (@Composable ColumnScope.() -> kotlin.Unit) -> kotlin.Unit,
    private val uriHandler: androidx.compose.ui.platform.UriHandler,
    private val hideBottomSheet: () -> kotlin.Unit,
) : suspend (kotlinx.coroutines.CoroutineScope) -> kotlin.Unit {
    /**
     * Suspends for as long as collection runs, and passes this same scope on to the handler.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // A new event cancels the handling of the previous one.
        viewModel.eventFlow.collectLatest(
            action = su.galrivex.cargoes.hansolofranchise.ui.wb_drive.ExternalIntegrationEventHandler(
                context,
                fragment,
                scope,
                showBottomSheet,
                uriHandler,
                viewModel,
                hideBottomSheet
            )
        )
    }
}
