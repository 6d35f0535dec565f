package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.result

import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.TransportationsSearchType

/**
 * Transportations search result screen data.
 *
 * @param transportations loaded transportations
 * @param transportationsTotalCount all suitable transportations count
 * @param isTransportationsNextPageLoadingFailed is transportations next page loading request finished with failure
 * @param searchType transportations search type that was used to load results
 */
data class TransportationsSearchResultScreenData(
  val transportations: List<Transportation> = emptyList(),
  val transportationsTotalCount: Int = 0,
  val searchType: TransportationsSearchType,
  val isTransportationsNextPageLoadingFailed: Boolean = false,
) {
  /**
   * Uses <= rather than ==, so a count past the total also counts as complete. A default instance
   * (total 0, no items) is complete. Total 50 with 40 loaded gives false; with 50 loaded, true.
   */
  val isAllTransportationsLoaded: Boolean
    get() = transportationsTotalCount <= transportations.count()

  /**
   * Checks only the loaded list, ignoring the total count.
   */
  val isTransportationsEmpty: Boolean
    get() = transportations.isEmpty()
}
