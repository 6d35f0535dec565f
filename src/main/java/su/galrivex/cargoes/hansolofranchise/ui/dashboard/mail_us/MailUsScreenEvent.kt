/*
 * One-shot navigation events that the mail-us view model sends to its screen, one for each support
 * option.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.mail_us

sealed interface MailUsScreenEvent {

    data object ShowTechnicalSupport : MailUsScreenEvent

    data object ShowSupportRequests : MailUsScreenEvent

    data object ReportTripProblem : MailUsScreenEvent

}
