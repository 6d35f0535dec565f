/*
 * Sends analytics events for the dashboard settings screen, one helper per user action. Each
 * helper builds an AppMetricaSender from the screen name and an action label, then sends it at
 * once with the given result. Add and Remove also attach the item name.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.dashboard_settings

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

object DashboardSettingsAnalytics {
    fun sendAddEvent(name: String?, operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(ScreenNames.DashboardSettings, "Add")
            .apply { addName(name) }
            .sendEvent(operationResult, false)

    fun sendRemoveEvent(name: String?, operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(ScreenNames.DashboardSettings, "Remove")
            .apply { addName(name) }
            .sendEvent(operationResult, false)

    /**
     * No name is attached here, so the event carries only the screen, the action and the result.
     */
    fun sendSaveEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(ScreenNames.DashboardSettings, "Save")
            .sendEvent(operationResult, false)

    fun sendBackEvent(operationResult: OperationResult = OperationResult.Success) =
        AppMetricaSender(ScreenNames.DashboardSettings, "Back")
            .sendEvent(operationResult, false)
}
