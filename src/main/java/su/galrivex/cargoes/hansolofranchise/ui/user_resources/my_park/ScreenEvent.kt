/*
 * Closed set of UI actions, each carrying the text or link it needs, so a when over them can be
 * exhaustive.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

sealed interface ScreenEvent {
    data class ShowMessage(val message: String) : ScreenEvent
    data class ShowErrorMessage(val message: String) : ScreenEvent
    data class OpenNavigator(val address: String) : ScreenEvent
    data class CopyToClipboard(val coordinates: String) : ScreenEvent
    data class ShowRegistryScreen(val registryUrl: String) : ScreenEvent
    /**
     * A single object, since this action carries no data.
     */
    object OpenRepairRequest : ScreenEvent
}
