/*
 * Sends analytics events for the reports feature. Each function builds a new AppMetricaSender from
 * a screen name, an action and a target, and may attach the caller's item id. It then calls
 * sendEvent with an OperationResult that defaults to Success. No state is kept between calls, so
 * the functions can run in any order.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.reports

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

object ReportsScreenAnalytics {
    fun sendReportClickEvent(operationResult: OperationResult = OperationResult.Success) {
        // Unlike the other events here, this one is tagged with ScreenNames.UserProfile instead of
        // ScreenNames.Report and carries no item id.
        AppMetricaSender(ScreenNames.UserProfile, "Click", "Reports")
            .sendEvent(operationResult)
    }


    fun sendFilterTruckSelectEvent(
        itemId: String,
        operationResult: OperationResult = OperationResult.Success
    ) {
        // The caller's itemId is passed to addItemId unchanged. apply returns the same sender, so
        // sendEvent runs after the id is attached.
        AppMetricaSender(ScreenNames.Report, "Select", "Filters_Truck")
            .apply { addItemId(itemId) }
            .sendEvent(operationResult)
    }

    fun sendFilterStartDateSelectEvent(
        itemId: String,
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(ScreenNames.Report, "Select", "Filters_StartDate")
            .apply { addItemId(itemId) }
            .sendEvent(operationResult)
    }

    fun sendFilterEndDateSelectEvent(
        itemId: String,
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(ScreenNames.Report, "Select", "Filters_EndDate")
            .apply { addItemId(itemId) }
            .sendEvent(operationResult)
    }

    fun sendFilterApplyClickEvent(
        itemId: String,
        operationResult: OperationResult = OperationResult.Success
    ) {
        AppMetricaSender(ScreenNames.Report, "Click", "Filters_Applyed")
            .apply { addItemId(itemId) }
            .sendEvent(operationResult)
    }

    fun sendChipsClickEvent(itemId: String, operationResult: OperationResult = OperationResult.Success) {
        // Period chip clicks use the "Click" action rather than "Select", although the chip's id
        // is attached just as the filter events above attach theirs.
        AppMetricaSender(ScreenNames.Report, "Click", "PeriodChips")
            .apply { addItemId(itemId) }
            .sendEvent(operationResult)
    }
}
