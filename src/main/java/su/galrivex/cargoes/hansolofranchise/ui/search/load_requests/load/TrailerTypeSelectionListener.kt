/*
 * Analytics listener for a selection change: only a true selection sends the cargo weight event,
 * and deselection sends nothing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import su.galrivex.cargoes.hansolofranchise.analytics.screens.load_me.LoadMeAnalytics

object TrailerTypeSelectionListener : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        if (selected)
            LoadMeAnalytics.sendCargoWeightEvent()
    }
}
