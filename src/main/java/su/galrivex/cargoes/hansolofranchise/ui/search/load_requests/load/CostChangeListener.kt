/*
 * Sends the carrier cost analytics event when invoked with true; a false value sends nothing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import su.galrivex.cargoes.hansolofranchise.analytics.screens.load_me.LoadMeAnalytics

internal object CostChangeListener : (Boolean) -> Unit {
    override fun invoke(cost: Boolean) {
        if (cost) {
            LoadMeAnalytics.sendCarrierCostEvent()
        }
    }
}
