/*
 * The dialog's UI state, where isSendingRequest is true while the reject request runs.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.changes_reject_dialog

data class ScreenState(
  val isSendingRequest: Boolean = false,
)
