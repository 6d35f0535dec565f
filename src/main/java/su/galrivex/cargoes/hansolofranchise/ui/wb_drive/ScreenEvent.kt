/*
 * One-off commands from the view model: navigate, open a link, copy text, or show the role dialog.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

sealed interface ScreenEvent {
    data object GoBack : ScreenEvent

    data object GoToSearch : ScreenEvent

    data class OpenLink(val link: String) : ScreenEvent

    data class Copy(val text: String) : ScreenEvent

    data object ShowSelectUserRoleDialog : ScreenEvent
}
