/*
 * Screen state for the mail-us screen; Initial is its only value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.mail_us

sealed interface MailUsScreenState {

    data object Initial : MailUsScreenState

}
