/*
 * Reports taps on the authorization screen: each function builds a new AppMetricaSender from the
 * Authorization screen name, the "Click" action and a fixed element label, then passes the
 * caller's OperationResult to sendEvent. No state is kept between calls.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.auth

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

object AuthorizationAnalytics {
    fun sendRequestSmsCodeEvent(operationResult: OperationResult) {
        AppMetricaSender(ScreenNames.Authorization, "Click", "RequestSmsCode")
            .sendEvent(operationResult)
    }

    fun sendLoginEvent(operationResult: OperationResult) {
        AppMetricaSender(ScreenNames.Authorization, "Click", "Login")
            .sendEvent(operationResult)
    }

    /**
     * Only the two demo entries default to Success; callers of the SMS code and login events must
     * always give the outcome.
     */
    fun sendDemoCarrierEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.Authorization, "Click", "DemoCarrier")
            .sendEvent(operationResult)
    }

    fun sendDemoDriverEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.Authorization, "Click", "DemoDriver")
            .sendEvent(operationResult)
    }
}
