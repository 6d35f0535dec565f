/*
 * Defines the sealed set of two notification details screen events: ShowError carries an
 * ExecutionError and ShowLink carries a URL string.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notification_details

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed interface NotificationDetailsScreenEvent {

    data class ShowError(val error: ExecutionError) : NotificationDetailsScreenEvent

    data class ShowLink(val url: String) : NotificationDetailsScreenEvent
}
