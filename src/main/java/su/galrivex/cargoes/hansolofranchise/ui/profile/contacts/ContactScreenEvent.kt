/*
 * One-off contact actions: calling a phone number or writing an email.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.contacts

sealed class ContactScreenEvent {
    data class CallToContact(val phone: String): ContactScreenEvent()
    data class MailToContact(val email: String): ContactScreenEvent()
}
