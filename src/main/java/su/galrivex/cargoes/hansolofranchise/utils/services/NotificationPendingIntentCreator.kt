/*
 * Builds the PendingIntent a push notification fires, which opens MainActivity with the payload,
 * the local id and the server id as extras.
 */
package su.galrivex.cargoes.hansolofranchise.utils.services

import android.app.PendingIntent
import android.content.Intent
import su.galrivex.cargoes.hansolofranchise.push.data.PushPayload
import su.galrivex.cargoes.hansolofranchise.ui.main.MainActivity
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext

object NotificationPendingIntentCreator {

    fun createPendingIntentForNotification(
        pushPayload: PushPayload,
        notificationId: Int,
        serverNotificationId: String
    ): PendingIntent {
        val intent = Intent(provideApplicationContext(), MainActivity::class.java)
        intent.putExtra("PUSH_PAYLOAD", pushPayload)
        intent.putExtra("NOTIFICATION_ID", notificationId)
        intent.putExtra("SERVER_NOTIFICATION_ID", serverNotificationId)
        // The notification id is the request code, so each id gets its own PendingIntent, and a
        // reused id has its extras replaced through FLAG_UPDATE_CURRENT.
        return PendingIntent.getActivity(
            provideApplicationContext(),
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
