/*
 * One-off profile screen events: open a registry page by URL, show an error dialog, or report that
 * the user logged out.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile

sealed class ProfileScreenEvent {
    data class ShowRegistryScreen(
        val registryUrl: String
    ) : ProfileScreenEvent()
    data object ShowErrorDialogEvent : ProfileScreenEvent()
    data object ShowUserLoggedOut : ProfileScreenEvent()
}
