/*
 * Adapts the analytics handler into a flow collector: every event a flow emits into it is passed
 * straight to the handler, in emission order, with no filtering or buffering.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import kotlinx.coroutines.flow.FlowCollector

import su.galrivex.cargoes.hansolofranchise.ui.cargo_request.CargoRequestAnalyticsEvent
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request.CargoRequestAnalyticsHandler

internal class AnalyticsEventCollector(
    private val handler: CargoRequestAnalyticsHandler
) : FlowCollector<CargoRequestAnalyticsEvent> {
    override suspend fun emit(value: CargoRequestAnalyticsEvent) {
        handler.handle(value)
    }
}
