/*
 * Sends the carrier cost-per-kilometer analytics event only when invoked with true; false sends
 * nothing at all.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import su.galrivex.cargoes.hansolofranchise.analytics.screens.load_me.LoadMeAnalytics

internal object CostPerKilometerChangeListener : (Boolean) -> Unit {
    override fun invoke(km: Boolean) {
        if (km) {
            LoadMeAnalytics.sendCarrierCostPerKilometerEvent()
        }
    }
}
