/*
 * Adapts a handler into a flow collector, so each collected analytics event is handed to it in
 * emission order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import kotlinx.coroutines.flow.FlowCollector

internal class CargoRequestAnalyticsCollector(
    private val handler: CargoRequestAnalyticsHandler
) : FlowCollector<CargoRequestAnalyticsEvent> {
    override suspend fun emit(value: CargoRequestAnalyticsEvent) {
        handler.handle(value)
    }
}
