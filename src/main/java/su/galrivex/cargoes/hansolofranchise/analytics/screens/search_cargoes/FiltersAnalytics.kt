/*
 * Reports each change a user makes on the cargo search filter screen as an analytics event under
 * ScreenNames.SearchCargoes. Every function creates a new AppMetricaSender with an action
 * ("Select", "Click" or "Enter") and a target. Any filter value is first turned into a single
 * string and passed to addValue. sendEvent then runs with an OperationResult that defaults to
 * Success. Nothing is stored between calls.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.search_cargoes

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType

object FiltersAnalytics {
    /**
     * The selected sites become one string of their value fields, joined with joinToString's
     * default ", " separator. For example, sites with values "X" and "Y" give "X, Y". The order
     * follows the set's iteration order.
     */
    fun sendDirectionFromClickEvent(value: Set<Site>, operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Select", "Filters_DirectionFrom")
            .apply { addValue(value.map { it.value }.joinToString()) }
            .sendEvent(operationResult)
    }

    fun sendDirectionToClickEvent(value: Set<Site>, operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Select", "Filters_DirectionTo")
            .apply { addValue(value.map { it.value }.joinToString()) }
            .sendEvent(operationResult)
    }

    /**
     * Joda's DateTime.toString() gives ISO 8601 text with the time and zone offset, so the event
     * carries the full instant, not only the date.
     */
    fun sendStartDateClickEvent(value: DateTime, operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Select", "Filters_StartDate")
            .apply { addValue(value.toString()) }
            .sendEvent(operationResult)
    }

    fun sendEndDateClickEvent(value: DateTime, operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Select", "Filters_EndDate")
            .apply { addValue(value.toString()) }
            .sendEvent(operationResult)
    }

    /**
     * Trailer types are reduced to their name property and joined the same way as the sites above,
     * giving one comma-separated string.
     */
    fun sendTrailerTypeClickEvent(value: Set<TrailerType>, operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Select", "Filters_SelectTrailer")
            .apply { addValue(value.map { it.name }.joinToString()) }
            .sendEvent(operationResult)
    }

    /**
     * The tariff events attach no value. Which tariff was tapped is carried only by the target
     * string, so each option needs its own function.
     */
    fun sendTariffAuctionClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Click", "Filters_Tariff_Auction")
            .sendEvent(operationResult)
    }

    fun sendTariffFixedClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Click", "Filters_Tariff_Fixed")
            .sendEvent(operationResult)
    }

    fun sendTariffProposalCostClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Click", "Filters_Tariff_ProposalCost")
            .sendEvent(operationResult)
    }

    /**
     * Weight and capacity bounds are sent as the raw strings the caller passes, with no parsing.
     * These events use "Enter" instead of "Select" to mark typed input.
     */
    fun sendCargoWeightFromClickEvent(value: String, operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Enter", "Filters_CargoWeight_From")
            .apply { addValue(value) }
            .sendEvent(operationResult)
    }

    fun sendCargoWeightToClickEvent(value: String, operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Enter", "Filters_CargoWeight_To")
            .apply { addValue(value) }
            .sendEvent(operationResult)
    }

    fun sendCapacityFromClickEvent(value: String, operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Enter", "Filters_Capacity_From")
            .apply { addValue(value) }
            .sendEvent(operationResult)
    }

    fun sendCapacityToClickEvent(value: String, operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Enter", "Filters_Capacity_To")
            .apply { addValue(value) }
            .sendEvent(operationResult)
    }

    /**
     * Express payment and fuel-after-loading are sent as bare clicks. The event does not record
     * whether the option ended up on or off.
     */
    fun sendExpressPaymentClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Click", "Filters_ExpressPayment")
            .sendEvent(operationResult)
    }

    fun sendFuelAfterLoadingClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Click", "Filters_FuelAfterLoading")
            .sendEvent(operationResult)
    }

    /**
     * This target string is the same as the one in the reports screen's apply event. Only the
     * screen name tells the two apart.
     */
    fun sendFiltersAppliedClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Click", "Filters_Applyed")
            .sendEvent(operationResult)
    }

    /**
     * Like the apply event above, subscription creation attaches no filter values. Any selections
     * were reported separately when they were made.
     */
    fun sendCargoSubscriptionCreateClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Click", "Filters_CargoSubscription_Create")
            .sendEvent(operationResult)
    }

    /**
     * Leaving the filters is recorded as a plain click with no value attached.
     */
    fun sendBackClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(ScreenNames.SearchCargoes, "Click", "Filters_Back")
            .sendEvent(operationResult)
    }
}
