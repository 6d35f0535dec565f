/*
 * Sends two events for the multi-service mobile app screen, one marking the app as installed and
 * one for a click to open it. Neither adds extra fields, and the result defaults to Success.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.other

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

object OtherAnalytics {

    /**
     * Only an action label is passed here, with no target, unlike the open-app click.
     */
    fun sendMultiServiceAppInstalledEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            ScreenNames.MultiServiceMobileApp,
            "Installed",
        ).sendEvent(operationResult)
    }

    fun sendMultiServiceOpenAppEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            ScreenNames.MultiServiceMobileApp,
            "Click",
            "OpenApp",
        ).sendEvent(operationResult)
    }
}
