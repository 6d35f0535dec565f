/*
 * Events the technical support screen reports: MessageSent carries no data, while Error carries an
 * ExecutionError.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.technical_support

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed interface TechnicalSupportScreenEvent {
    object MessageSent : TechnicalSupportScreenEvent
    data class Error(val error: ExecutionError) : TechnicalSupportScreenEvent
}
