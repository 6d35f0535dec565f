/*
 * Records geolocation enable and skip taps as analytics events, each sent through a new
 * AppMetricaSender bound to either the Welcome or the User Profile screen with the action "Click".
 */
package su.galrivex.cargoes.hansolofranchise.analytics.screens.welcome_screen

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica.ScreenNames
import su.galrivex.cargoes.hansolofranchise.analytics.senders.AppMetricaSender

/**
 * Geolocation expansion of a Profile or Welcome screen.
 */
object GeolocationAnalytics {
    /**
     * Uses the same element name as the profile method below, so only the screen prefix of the
     * event name tells the two apart.
     */
    fun sendWelcomeScreenGeolocationEnableClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            screen = ScreenNames.WelcomeScreen,
            action = "Click",
            element = "GeoLocation_Enable"
        ).sendEvent(operationResult)
    }

    /**
     * Reported with the default Success result unless the caller passes another one.
     */
    fun sendWelcomeScreenGeolocationSkipClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            screen = ScreenNames.WelcomeScreen,
            action = "Click",
            element = "GeoLocation_Skip"
        ).sendEvent(operationResult)
    }

    fun sendUserProfileGeolocationEnableClickEvent(operationResult: OperationResult = OperationResult.Success) {
        AppMetricaSender(
            screen = ScreenNames.UserProfile,
            action = "Click",
            element = "GeoLocation_Enable"
        ).sendEvent(operationResult)
    }
}
