/*
 * Immutable UI state: an optional cancellation comment and an in-progress flag.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.cancel_screen

data class ScreenState(
    val comment: String? = null,
    val isLoading: Boolean = false
)
