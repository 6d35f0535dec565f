/*
 * Route names for the two screens of the fragment's inner navigation graph.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups

object NotificationsGroupsDestination {
    const val GROUPS = "GROUPS"
    const val SUBGROUP = "SUBGROUP"
}
