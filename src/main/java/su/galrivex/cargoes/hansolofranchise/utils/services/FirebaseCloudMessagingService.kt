/*
 * Receives push messages and token changes. Each message becomes a payload that first updates
 * unread and auction state. It is then dropped as silent, or reported as received to the server
 * and either shown as a notification or, for system and unknown types, flagged as an
 * unhandled-notification error. New tokens are saved and synchronized in the background. All
 * background work runs on one IO scope whose job is cancelled in onDestroy.
 */
package su.galrivex.cargoes.hansolofranchise.utils.services

import android.app.Notification
import android.app.PendingIntent
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.random.Random
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.push.PushTokenModel
import su.galrivex.cargoes.hansolofranchise.model.unhandled_notifications.UnhandledNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.update_notifications.RefreshNotificationsModel
import su.galrivex.cargoes.hansolofranchise.push.AppNotificationManager
import su.galrivex.cargoes.hansolofranchise.push.PushNotificationsUtils
import su.galrivex.cargoes.hansolofranchise.push.UnreadNotificationsHandler
import su.galrivex.cargoes.hansolofranchise.push.data.PushItemType
import su.galrivex.cargoes.hansolofranchise.push.data.PushPayload
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toPushPayload

class FirebaseCloudMessagingService : FirebaseMessagingService() {

    private val pushTokenModel = provideModel<PushTokenModel>()

    private val unreadNotificationsHandler =
        UnreadNotificationsHandler(
            unreadNotificationsModel = provideModel<UnreadNotificationsModel>(),
            refreshNotificationsModel = provideModel<RefreshNotificationsModel>()
        )

    private val unhandledNotificationsModel = provideModel<UnhandledNotificationsModel>()

    private val notificationsModel = provideModel<NotificationsModel>()

    private val serviceJob = Job()
    /**
     * Every launch in this class uses this scope, so cancelling serviceJob stops any work still
     * running when the service is destroyed.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + serviceJob)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        handleRemoteMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        // Token saving is launched and not awaited, so onNewToken returns before synchronization
        // finishes.
        serviceScope.launch {
            pushTokenModel.saveAndSynchronizePushToken(token)
        }
        super.onNewToken(token)
    }

    override fun onDestroy() {
        super.onDestroy()
        serviceJob.cancel()
    }

    private fun handleRemoteMessage(remoteMessage: RemoteMessage) {
        val payload: PushPayload = remoteMessage.toPushPayload()
        Log.d("RemoteMessage", payload.toString())
        // Unread and auction handling run before the silent check, so even pushes that are never
        // displayed update that state.
        unreadNotificationsHandler.handlePush(payload)
        handleAuctionPush(payload)

        if (isSilentPushWithoutDisplay(payload.pushSubscriptionId)) {
            Log.d("RemoteMessage", "silent push")
            return
        }

        // The receipt is reported for every non-silent push, including ones that
        // canCreateNotification then rejects.
        sendRequestNotificationWasReceived(payload.id)

        if (canCreateNotification(payload)) {
            createNotification(payload)
        } else {
            unhandledNotificationsModel.setNeedShowUnhandledNotificationError(true)
        }
    }

    private fun createNotification(payload: PushPayload) {
        // A random id gives each push its own slot, so a new notification normally does not
        // replace an earlier one. The id may be negative.
        val notificationId: Int = Random.nextInt()
        val notificationIntent = NotificationPendingIntentCreator
            .createPendingIntentForNotification(
                pushPayload = payload,
                notificationId = notificationId,
                serverNotificationId = payload.id
            )
        // The same pending intent serves both the notification tap and the "go" action button.
        val notificationBuilder = createNotificationBuilder(notificationIntent, payload)
            .addAction(
                R.drawable.ic_arrow_right,
                getString(R.string.title_go),
                notificationIntent
            )
        showNotification(notificationId, notificationBuilder.build())
    }

    private fun sendRequestNotificationWasReceived(id: String) =
        serviceScope.launch {
            notificationsModel.receivedNotification(id)
        }

    private fun createNotificationBuilder(
        pendingIntent: PendingIntent,
        payload: PushPayload
    ): NotificationCompat.Builder {

        val smallIcon = R.drawable.ic_smallicon_darktheme
        val color = ResourcesCompat.getColor(resources, R.color.colorGrey, null)

        // This stays null if the drawable lookup returns null, and the notification is then built
        // without a large icon.
        val largeIconBitmap: Bitmap? =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_bell_in_circle,
                null
            )?.toBitmap()

        val notificationBuilder = NotificationCompat.Builder(
            applicationContext,
            getString(R.string.default_notification_channel_id)
        )
            .setSmallIcon(smallIcon)
            .setColor(color)
            .setLargeIcon(largeIconBitmap)
            .setContentTitle(payload.title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(payload.body))

        // Only on Android P is the body also set as plain content text; on other versions the body
        // is carried only by BigTextStyle.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            notificationBuilder.setContentText(payload.body)
        }

        // Auto-cancel removes the notification once it is tapped.
        return notificationBuilder
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
    }

    private fun showNotification(notificationId: Int, notification: Notification) {
        AppNotificationManager.showNotification(notificationId, notification)
    }

    /**
     * If all pushes are disabled, every push is silent. Otherwise an empty id is shown, and an id
     * such as "news" is silent only if it is in the exception list.
     */
    private fun isSilentPushWithoutDisplay(pushSubscriptionId: String): Boolean {
        if (!PushNotificationsUtils.isAllPushNotificationsEnabled()) return true
        if (pushSubscriptionId.isEmpty()) return false
        return PushNotificationsUtils.getGroupsInExceptionList()
            .contains(pushSubscriptionId)
    }

    /**
     * SYSTEM and UNKNOWN items are never displayed; every other type is.
     */
    private fun canCreateNotification(payload: PushPayload) = when (payload.itemType) {
        PushItemType.SYSTEM,
        PushItemType.UNKNOWN -> false
        else -> true
    }

    private fun handleAuctionPush(payload: PushPayload) {
        // Only an explicit true skips auction handling. A null isSystem is treated as non-system.
        if (payload.isSystem == true) {
            return
        }

        // Launched without waiting, so display logic in handleRemoteMessage continues before
        // auction handling finishes.
        serviceScope.launch {
            unreadNotificationsHandler.handleAuctionPush(payload)
        }
    }

}
