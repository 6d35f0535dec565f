/*
 * One-off screen events; the only one carries support-mail text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.about_application

sealed class ScreenEvent {
    data class SendMailToSupportEvent(val text: String) : ScreenEvent()
}
