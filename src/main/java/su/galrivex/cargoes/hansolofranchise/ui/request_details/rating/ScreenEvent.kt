/*
 * Closed set of screen events: going back, success, or an error message with text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.rating

sealed interface ScreenEvent {

    data object NavigateBack: ScreenEvent

    data object ShowSuccess: ScreenEvent

    data class ShowErrorMessage(val message: String): ScreenEvent

}
