/*
 * Lists the one-off events the view model sends to the screen: go back, open resource selection
 * with the current pick, show an error message, or open the created request by id.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.create_request

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

sealed interface ScreenEvent {
    object GoBack : ScreenEvent
    data class OpenSelectionUserResource(val tabItem: TabItem, val selectedResource: UserResource?) :
        ScreenEvent

    data class ShowError(val message: String) : ScreenEvent
    data class OpenRepairRequest(val id: String) : ScreenEvent
}
