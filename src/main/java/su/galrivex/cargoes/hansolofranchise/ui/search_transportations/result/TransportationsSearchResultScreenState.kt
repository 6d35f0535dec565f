package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.result

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

/**
 * Success and LoadingNextPage both carry screen data, so loaded items stay available while the
 * next page loads. Error holds only the ExecutionError and no loaded data. Sealed, so an
 * exhaustive when must cover all five states.
 */
sealed interface TransportationsSearchResultScreenState {
  /**
   * Initial screen state.
   */
  object Initial : TransportationsSearchResultScreenState

  /**
   * Transportations search in progress.
   */
  object Loading : TransportationsSearchResultScreenState

  /**
   * Transportations search success.
   *
   * @param screenData transportations search result screen data
   */
  data class Success(val screenData: TransportationsSearchResultScreenData) :
    TransportationsSearchResultScreenState

  /**
   * The next transportations page loading.
   *
   * @param screenData transportations search result screen data
   */
  data class LoadingNextPage(val screenData: TransportationsSearchResultScreenData) :
    TransportationsSearchResultScreenState

  /**
   * There was an error while processing the request to search for transports.
   *
   * @param error processing error
   */
  data class Error(val error: ExecutionError) : TransportationsSearchResultScreenState
}
