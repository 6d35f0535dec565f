/*
 * Holds the one-shot events sent to the screen; only an error event carrying its ExecutionError
 * exists.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notification_details.cargoes_by_subscription

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

internal interface CargoesBySubscriptionScreenEvent {
    data class ShowError(val error: ExecutionError) : CargoesBySubscriptionScreenEvent
}
