/*
 * Builds the ongoing notification shown during location tracking, in one of two looks depending on
 * whether device location is on. create picks the title, text and icons for that state, and
 * createNotification resolves them into a silent, low-priority, non-dismissable service
 * notification whose tap action comes from createPendingIntent.
 */
package su.galrivex.cargoes.hansolofranchise.location.service

import android.app.Notification
import android.app.PendingIntent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext

internal object LocationTrackingNotificationCreator {
    /**
     * Fetched again from provideApplicationContext on each access rather than stored in the
     * object.
     */
    private val context get() = provideApplicationContext()
    fun create(isLocationEnabled: Boolean): Notification = if (isLocationEnabled) {
        createNotification(
            contentTitleResourceId = R.string.title_geoposition_tracking_enabled,
            contentTextResourceId = R.string.description_location_tracking_notification,
            smallIconResourceId = R.drawable.ic_geolocation,
        )
    } else {
        // Unlike the enabled state, this one uses a different small icon and also passes a large
        // icon.
        createNotification(
            contentTitleResourceId = R.string.title_geolocation_disabled,
            contentTextResourceId = R.string.description_geolocation_disabled_notification,
            smallIconResourceId = R.drawable.ic_smallicon_darktheme,
            largeIconResourceId = R.drawable.ic_large_geolocation,
        )
    }

    private fun createNotification(
        @StringRes contentTitleResourceId: Int,
        @StringRes contentTextResourceId: Int,
        @DrawableRes smallIconResourceId: Int,
        @DrawableRes largeIconResourceId: Int? = null,
    ): Notification {
        val locationPendingIntent = createPendingIntent()
        val colorPrimary = ResourcesUtils.getColor(R.color.colorGrey)
        val channelId = ResourcesUtils.getString(R.string.default_notification_channel_id)
        val contentTitle = ResourcesUtils.getString(contentTitleResourceId)
        val contentText = ResourcesUtils.getString(contentTextResourceId)
        // Stays null when no large icon id is given or the drawable cannot be loaded, so the
        // notification is built without a large icon.
        val allianceDrawable = largeIconResourceId?.let { drawableId ->
            ResourcesUtils.getDrawable(drawableId)?.toBitmap()
        }

        // The channel id comes from a string resource, so on Android 8 and above a channel with
        // that id must already exist for the notification to appear.
        return NotificationCompat.Builder(provideApplicationContext(), channelId)
            .setContentIntent(locationPendingIntent)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setSmallIcon(smallIconResourceId)
            .setLargeIcon(allianceDrawable)
            .setColor(colorPrimary)
            .setStyle(NotificationCompat.BigTextStyle())
            .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
            .setCategory(Notification.CATEGORY_SERVICE)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setOnlyAlertOnce(false)
            .setSilent(true)
            .setGroup("LOCATION_TRACKING")
            .build()
    }

    private fun createPendingIntent(): PendingIntent {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Request code 0 with the same launch intent on every call means the same PendingIntent is
        // returned each time, and tapping opens the app's launch activity.
        return PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }
}
