/*
 * Events for the EKC screen: an error text to show, or success.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.EKC

sealed interface ScreenEvent {
    data class ShowError(val message: String) : ScreenEvent
    object ShowSuccess : ScreenEvent
}
