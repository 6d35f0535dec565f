/*
 * Screen events; opening a notification group carries its chat id and name.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.screens.groups

sealed interface ScreenEvent {

    data class OpenNotificationGroup(
        val chatId: String,
        val chatName: String
    ) : ScreenEvent
}
