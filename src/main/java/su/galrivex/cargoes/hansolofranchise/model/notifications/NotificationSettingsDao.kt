/*
 * Room DAO that keeps one notification-settings row per userId, holding a global on/off flag and a
 * list of group ids. Callers normally write through setNotificationGroupSettings, which inserts a
 * full row when none exists and otherwise updates only the arguments given.
 */
package su.galrivex.cargoes.hansolofranchise.model.notifications

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NotificationSettingsDao {
    /**
     * REPLACE means inserting a row whose userId already exists overwrites that row whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun setNotificationsSettings(settings: NotificationsGroupSettings)

    /**
     * Like the UPDATE below, this changes zero rows when the user has no row yet.
     */
    @Query("UPDATE NotificationsGroupSettings SET allNotificationIsEnabled = :enabled where userId = :userId")
    fun setEnabledAllNotifications(userId: String, enabled: Boolean)

    @Query("UPDATE NotificationsGroupSettings SET groupsInException = :newGroups where userId = :userId")
    fun setNotifications(userId: String, newGroups: List<String>)

    @Query("DELETE FROM NotificationsGroupSettings")
    suspend fun clearNotifications()

    /**
     * Returns the stored groupsInException list, or null when the user has no row.
     */
    @Query("SELECT groupsInException FROM NotificationsGroupSettings where userId = :userId")
    fun getEnabledNotificationGroups(userId: String): List<String>?

    @Query("SELECT allNotificationIsEnabled FROM NotificationsGroupSettings where userId = :userId")
    fun isEnabledAllNotifications(userId: String): Boolean?

    @Query("SELECT * FROM NotificationsGroupSettings where userId = :userId")
    fun getNotificationSettings(userId : String): NotificationsGroupSettings?

    fun setNotificationGroupSettings(
        userId: String,
        newGroups: List<String>? = null,
        enabled: Boolean? = null
    ) {
        // With no row and both arguments null, the new row becomes (userId, true, empty list).
        if (getNotificationSettings(userId) == null)
            setNotificationsSettings(
                NotificationsGroupSettings(
                    userId,
                    enabled ?: true,
                    newGroups ?: listOf()
                )
            ) else {
                // For an existing row, a null argument leaves that column as it is.
                newGroups?.let { setNotifications(userId, newGroups) }
                enabled?.let { setEnabledAllNotifications(userId, enabled) }
        }
    }
}
