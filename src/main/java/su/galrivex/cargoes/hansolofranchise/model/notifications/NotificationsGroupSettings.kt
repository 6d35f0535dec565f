/*
 * Room entity storing, per user, a notifications switch and the group list.
 */
package su.galrivex.cargoes.hansolofranchise.model.notifications

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * userId is the primary key, so each user has at most one row.
 */
@Entity()
data class NotificationsGroupSettings(@PrimaryKey val userId : String,
                                      val allNotificationIsEnabled: Boolean,
                                      val groupsInException : List<String>)
