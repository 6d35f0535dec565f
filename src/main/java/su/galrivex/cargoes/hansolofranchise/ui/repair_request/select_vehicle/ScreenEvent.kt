/*
 * Defines the events the vehicle selection screen emits: a chosen user resource, or an error
 * message to show.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.select_vehicle

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource

sealed class ScreenEvent {
    data class ResourceSelected(val selectedResource: UserResource): ScreenEvent()
    data class ShowErrorMessage(val message: String): ScreenEvent()
}
