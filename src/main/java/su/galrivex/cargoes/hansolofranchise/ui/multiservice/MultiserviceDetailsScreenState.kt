/*
 * Just two argument-free states exist: Initial, and RequestSending while sending.
 */
package su.galrivex.cargoes.hansolofranchise.ui.multiservice

internal sealed interface MultiserviceDetailsScreenState {
  object Initial: MultiserviceDetailsScreenState

  object RequestSending: MultiserviceDetailsScreenState
}
