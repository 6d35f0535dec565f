package su.galrivex.cargoes.hansolofranchise.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext

/**
 * Shows and removes the app's status bar notifications.
 */
object AppNotificationManager {

    private val notificationManager: NotificationManager
        get() = provideApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun showNotification(notificationId: Int, notification: Notification) {
        notificationManager.notify(notificationId, notification)
    }

    fun cancelAllAppNotifications() {
        notificationManager.cancelAll()
    }
}
