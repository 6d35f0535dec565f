/*
 * Declares the search result screen's events as a sealed interface with a single case,
 * LoadingError, which wraps the ExecutionError that caused a loading failure.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.result

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

/**
 * Being sealed, a when over these events is exhaustive once LoadingError is handled.
 */
sealed interface TransportationsSearchResultScreenEvent {
  /**
   * Transportations loading error.
   *
   * @param error processing error
   */
  data class LoadingError(val error: ExecutionError) : TransportationsSearchResultScreenEvent
}
