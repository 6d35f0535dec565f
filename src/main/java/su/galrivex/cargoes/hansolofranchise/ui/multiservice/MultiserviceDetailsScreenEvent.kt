/*
 * One-off results of sending a request: RequestSent on success, or RequestSendingError carrying
 * its ExecutionError.
 */
package su.galrivex.cargoes.hansolofranchise.ui.multiservice

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

internal sealed interface MultiserviceDetailsScreenEvent {
  object RequestSent: MultiserviceDetailsScreenEvent

  data class RequestSendingError(val error: ExecutionError): MultiserviceDetailsScreenEvent
}
