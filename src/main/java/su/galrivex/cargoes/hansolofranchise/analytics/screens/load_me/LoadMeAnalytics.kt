/*
 * Reports user actions on the LoadMe screen as analytics events. Each public method builds an
 * event name by joining fixed parts with an underscore, creates a new AppMetricaSender tagged with
 * ScreenNames.LoadMe, and at once calls sendEvent with the caller's OperationResult, which
 * defaults to Success. The object holds no mutable state, so the methods are independent and may
 * be called in any order. Most methods hand the sender one joined name. The chip and scroll events
 * instead pass separate strings, and only the comment event changes usePostfix.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.load_me

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

object LoadMeAnalytics {

    /**
     * Put between name parts. A part that already contains it, such as "DirectionTo_Any", gives a
     * name with more underscores than the number of parts passed.
     */
    private const val SEPARATOR = "_"

    /**
     * Joins the parts in argument order, so ("LoadRequest", "Select", "Contractor") becomes
     * "LoadRequest_Select_Contractor". A single part comes back unchanged, with no separator
     * added.
     */
    private fun generateEventName(vararg events: String) = events.joinToString(separator = SEPARATOR)


    /**
     * Unlike most methods here, this passes "Click" to the sender as its own argument, ahead of
     * the name. With one part, the name is just "SearchFilters".
     */
    fun sendChipSelectedEvent(operationResult: OperationResult = OperationResult.Success) {
        val eventName = generateEventName("SearchFilters")
        // A sender is built on each call and dropped after sendEvent, so nothing carries over from
        // one event to the next.
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            "Click",
            eventName
        )
        sender.sendEvent(operationResult = operationResult)
    }

    /**
     * Builds no joined name and gives the sender only "Scroll" after the screen name.
     */
    fun sendScrollEvent(operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            "Scroll",
        )
        sender.sendEvent(operationResult = operationResult)
    }

    fun sendAddEvent(operationResult: OperationResult = OperationResult.Success) {
        // Gives "Add_LoadRequest". The action comes first here, while the other load request
        // events start with "LoadRequest".
        val eventName = generateEventName("Add", "LoadRequest")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        sender.sendEvent(operationResult = operationResult)
    }

    fun sendSaveEvent(operationResult: OperationResult = OperationResult.Success) {
        // Gives "LoadRequest_Save". The cancel and back events below follow the same two-part
        // form.
        val eventName = generateEventName("LoadRequest", "Save")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        sender.sendEvent(operationResult = operationResult)
    }

    fun sendCancelEvent(operationResult: OperationResult = OperationResult.Success) {
        val eventName = generateEventName("LoadRequest", "Cancel")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        sender.sendEvent(operationResult = operationResult)
    }

    fun sendBackEvent(operationResult: OperationResult = OperationResult.Success) {
        val eventName = generateEventName("LoadRequest", "Back")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        sender.sendEvent(operationResult = operationResult)
    }

    fun sendSelectContractorEvent(operationResult: OperationResult = OperationResult.Success) {
        // Gives "LoadRequest_Select_Contractor". The trailer event differs only in its last part.
        val eventName = generateEventName("LoadRequest", "Select", "Contractor")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        sender.sendEvent(operationResult = operationResult)
    }

    fun sendSelectTrailerEvent(operationResult: OperationResult = OperationResult.Success) {
        val eventName = generateEventName("LoadRequest", "Select", "Trailer")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        sender.sendEvent(operationResult = operationResult)
    }

    fun sendCargoWeightEvent(operationResult: OperationResult = OperationResult.Success) {
        // Gives "LoadRequest_Enter_CargoWeight".
        val eventName = generateEventName("LoadRequest", "Enter", "CargoWeight")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        sender.sendEvent(operationResult = operationResult)
    }

    fun sendDirectionFromEvent(operationResult: OperationResult = OperationResult.Success) {
        val eventName = generateEventName("LoadRequest", "DirectionFrom")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        sender.sendEvent(operationResult = operationResult)
    }

    fun sendDirectionToEvent(operationResult: OperationResult = OperationResult.Success) {
        val eventName = generateEventName("LoadRequest", "DirectionTo")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        sender.sendEvent(operationResult = operationResult)
    }

    fun sendDirectionToAnyEvent(operationResult: OperationResult = OperationResult.Success) {
        // Gives "LoadRequest_DirectionTo_Any", the same string that passing "DirectionTo" and
        // "Any" as separate parts would give.
        val eventName = generateEventName("LoadRequest", "DirectionTo_Any")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        sender.sendEvent(operationResult = operationResult)
    }

    fun sendCarrierCostEvent(operationResult: OperationResult = OperationResult.Success) {
        val eventName = generateEventName("LoadRequest", "CarrierCost")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        sender.sendEvent(operationResult = operationResult)
    }

    fun sendCarrierCostPerKilometerEvent(operationResult: OperationResult = OperationResult.Success) {
        // Gives "LoadRequest_CarrierCost_PerKilometer" from two parts, because the second part
        // carries its own underscore.
        val eventName = generateEventName("LoadRequest", "CarrierCost_PerKilometer")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        sender.sendEvent(operationResult = operationResult)
    }

    fun sendDateEvent(operationResult: OperationResult = OperationResult.Success) {
        // Gives "LoadRequest_DirectionTo_Date". The tomorrow, after-tomorrow, plus-one-day and
        // interval events below extend this same prefix with further parts.
        val eventName = generateEventName("LoadRequest", "DirectionTo", "Date")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        sender.sendEvent(
            operationResult = operationResult,
        )
    }

    fun sendDateTomorrowEvent(operationResult: OperationResult = OperationResult.Success) {
        // Gives "LoadRequest_DirectionTo_Date_Tomorrow".
        val eventName = generateEventName("LoadRequest", "DirectionTo", "Date", "Tomorrow")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        sender.sendEvent(
            operationResult = operationResult,
        )
    }

    fun sendDateAfterTomorrowEvent(operationResult: OperationResult = OperationResult.Success) {
        val eventName = generateEventName("LoadRequest", "DirectionTo", "Date", "AfterTomorrow")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        sender.sendEvent(
            operationResult = operationResult,
        )
    }

    fun sendPlusOneDayEvent(operationResult: OperationResult = OperationResult.Success) {
        // Gives "LoadRequest_DirectionTo_Date_PlusOneDay".
        val eventName = generateEventName("LoadRequest", "DirectionTo", "Date", "PlusOneDay")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        sender.sendEvent(
            operationResult = operationResult,
        )
    }

    fun sendCommentEvent(operationResult: OperationResult = OperationResult.Success) {
        // Gives "LoadRequest_Comment".
        val eventName = generateEventName("LoadRequest", "Comment")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName,
        )
        // Only this event passes usePostfix = false. Every other event keeps the sender's
        // default for it.
        sender.sendEvent(
            operationResult = operationResult,
            usePostfix = false
        )
    }

    fun sendMatchedItemsEvent(operationResult: OperationResult = OperationResult.Success) {
        // One part with no "LoadRequest" prefix, so the name is just "MatchedItems".
        val eventName = generateEventName("MatchedItems")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName
        )
        sender.sendEvent(operationResult = operationResult)
    }

    fun sendMatchedItemEvent(operationResult: OperationResult = OperationResult.Success) {
        // Gives "MatchedItems_Click_MatchedItem". Here "Click" is part of the joined name, while
        // the chip event passes it as a separate sender argument.
        val eventName = generateEventName("MatchedItems", "Click", "MatchedItem")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName
        )
        sender.sendEvent(operationResult = operationResult)
    }

    fun sendStartTimeEvent(operationResult: OperationResult = OperationResult.Success) {
        // Gives "LoadRequest_DirectionTo_Date_Interval_Before".
        val eventName = generateEventName("LoadRequest", "DirectionTo", "Date", "Interval", "Before")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName
        )
        sender.sendEvent(operationResult = operationResult)
    }

    fun sendFinishTimeEvent(operationResult: OperationResult = OperationResult.Success) {
        // Gives "LoadRequest_DirectionTo_Date_Interval_After". It differs from the start-time name
        // only in its last part.
        val eventName = generateEventName("LoadRequest", "DirectionTo", "Date", "Interval", "After")
        val sender = AppMetricaSender(
            ScreenNames.LoadMe,
            eventName
        )
        sender.sendEvent(operationResult = operationResult)
    }

}
