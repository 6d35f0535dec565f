/*
 * Lists the states of the request details tabs screen. Refreshing, Success,
 * VerificationCodeRequesting and OperationInputSettingsLoading carry the screen data, so the
 * loaded details can stay on screen during those steps. Loading and Error carry no screen data,
 * and Error holds only the failure.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

sealed class RequestDetailsTabsScreenState {

  object Loading : RequestDetailsTabsScreenState()

  class Refreshing(
      val screenData: RequestDetailsTabsScreenData
  ) : RequestDetailsTabsScreenState()

  class Success(
      val screenData: RequestDetailsTabsScreenData
  ) : RequestDetailsTabsScreenState()

  class VerificationCodeRequesting(
      val screenData: RequestDetailsTabsScreenData
  ) : RequestDetailsTabsScreenState()

  class OperationInputSettingsLoading(
      val screenData: RequestDetailsTabsScreenData
  ) : RequestDetailsTabsScreenState()

  /**
   * Only Error is a data class, so two Error states with equal errors are equal. The other classes
   * compare by identity.
   */
  data class Error(
      val error: ExecutionError
  ) : RequestDetailsTabsScreenState()
}
