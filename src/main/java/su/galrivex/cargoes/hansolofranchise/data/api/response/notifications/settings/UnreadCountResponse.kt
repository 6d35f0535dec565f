/*
 * The unread count as a value with a display name; it may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.settings

import su.galrivex.cargoes.hansolofranchise.core.entities.request.ValueDisplayName

data class UnreadCountResponse(val unreadCount: ValueDisplayName?)
