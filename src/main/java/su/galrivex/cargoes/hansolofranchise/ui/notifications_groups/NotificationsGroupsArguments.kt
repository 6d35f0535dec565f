/*
 * Defines the two string keys for a group id and a group name.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups

object NotificationsGroupsArguments {
    const val CHAT_ID = "groupId"
    const val CHAT_NAME = "groupName"
}
