/*
 * Reports a selection in the navigation menu as an analytics event. Every method builds an
 * AppMetricaSender with the same labels, "Navigation" and "Menu", and differs only in the screen
 * name passed first. The event is therefore told apart by that screen name and not by an event
 * name. The result defaults to OperationResult.Success, and nothing is kept between calls.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.navigation_menu

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

/**
 * Screen, object. (RU) Содержит методы аналитики пунктов навигационного меню
 *
 * Screen, object. (EN) Contains analytics methods for the navigation menu item
 */
internal object NavigationMenuAnalytics {

    /**
     * The screen name identifies the chosen menu item: choosing the dashboard sends
     * ScreenNames.Dashboard together with Navigation and Menu.
     */
    fun sendDashboardMenuEvent(operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.Dashboard, "Navigation","Menu")
        sender.sendEvent(operationResult)
    }

    fun sendFuelMapMenuEvent(operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.FuelMap, "Navigation","Menu")
        sender.sendEvent(operationResult)
    }

    /**
     * MyTransportations and MyTransports are separate screen names and so produce separate events.
     * Calling the wrong one of these two methods changes which screen the event is counted under.
     */
    fun sendMyTransportationsMenuEvent(operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.MyTransportations, "Navigation","Menu")
        sender.sendEvent(operationResult)
    }

    fun sendMyTransportsMenuEvent(operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.MyTransports, "Navigation","Menu")
        sender.sendEvent(operationResult)
    }

    fun sendSearchCargoMenuEvent(operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.SearchCargoes, "Navigation","Menu")
        sender.sendEvent(operationResult)
    }

    fun sendUserProfileMenuEvent(operationResult: OperationResult = OperationResult.Success) {
        val sender = AppMetricaSender(ScreenNames.UserProfile, "Navigation","Menu")
        sender.sendEvent(operationResult)
    }

}
