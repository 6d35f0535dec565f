/*
 * One-shot outcomes of the reject request: close on success, or an error as text or as a
 * CargoError.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.changes_reject_dialog

import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError

sealed interface ScreenEvent {
  data object CloseDialog : ScreenEvent
  data class ShowError(val message: String) : ScreenEvent
  data class ShowCargoError(val errorType: CargoError) : ScreenEvent
}
