/*
 * Sends the date analytics event when invoked with true and ignores false values.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import su.galrivex.cargoes.hansolofranchise.analytics.screens.load_me.LoadMeAnalytics

internal object DateChangeListener : (Boolean) -> Unit {
    override fun invoke(date: Boolean) {
        if (date) {
            LoadMeAnalytics.sendDateEvent()
        }
    }
}
