/*
 * A flow collector that ignores every screen event except RequestCreated, and on that event calls
 * the supplied callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests.create

import kotlinx.coroutines.flow.FlowCollector

internal class RequestCreatedCollector(
    private val showRequests: () -> Unit
) : FlowCollector<CreateSupportRequestScreenEvent> {

    override suspend fun emit(value: CreateSupportRequestScreenEvent) {
        // Any other event type is dropped.
        if (
            value is CreateSupportRequestScreenEvent.RequestCreated
        ) {
            showRequests()
        }
    }

}
