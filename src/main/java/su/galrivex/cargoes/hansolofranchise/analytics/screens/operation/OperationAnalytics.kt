/*
 * Reports a click on the Operation screen's fine alert by building an AppMetricaSender with
 * screen, action and target labels and sending it with the given result, which defaults to
 * Success.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.operation

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

object OperationAnalytics {

    fun sendOperationAlertClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            ScreenNames.Operation,
            "Click",
            "FineAlert",
        ).sendEvent(operationResult)
    }
}
