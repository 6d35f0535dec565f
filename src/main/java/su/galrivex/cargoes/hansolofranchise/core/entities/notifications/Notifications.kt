/*
 * Pairs a list of notifications with a totalCount that is stored apart from the list's size.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.notifications

data class Notifications(val notifications: List<Notification>, val totalCount: Int)
