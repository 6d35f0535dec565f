/*
 * Covers pushes and the notification center through the app's messaging service, its view models
 * and a navigation controller, all against the session's backend. Push messages are built from
 * data bundles and delivered by calling onMessageReceived on a service created through
 * Robolectric. What reaches the user is counted from the shadow notification manager. Backend
 * effects such as a receipt or a read flag are read from the notifications stored in the database,
 * and token registration is counted from recorded calls.
 */
package su.galrivex.cargoes.hansolofranchise.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.push.PushTokenModel
import su.galrivex.cargoes.hansolofranchise.reports.idleUntil
import su.galrivex.cargoes.hansolofranchise.reports.nextOf
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.advertising_notification.AdvertisingNotificationFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.advertising_notification.AdvertisingNotificationScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.advertising_notification.AdvertisingNotificationViewModel
import su.galrivex.cargoes.hansolofranchise.ui.advertising_notification.AdvertisingNotificationViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.notification_details.NotificationDetailsFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.notification_details.NotificationDetailsScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.notification_details.NotificationDetailsScreenState
import su.galrivex.cargoes.hansolofranchise.ui.notification_details.NotificationDetailsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.notification_details.NotificationDetailsViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.screens.subgroup.NotificationsSubgroupViewModel
import su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.settings.PushSettingsViewModel
import su.galrivex.cargoes.hansolofranchise.utils.notifications.NotificationDestinationGenerator
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toPushPayload
import su.galrivex.cargoes.hansolofranchise.utils.services.FirebaseCloudMessagingService

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Reads a stored notification by id; first throws if no notification matches.
     */
    private fun note(id: String) = session.backend.db().getAsJsonArray("notifications").map { it.asJsonObject }.first { it["id"].asString == id }
    /**
     * Each pair becomes a string entry of the bundle, which the RemoteMessage exposes as its data.
     */
    private fun push(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } })
    /**
     * Counts the notifications posted to the system manager, as Robolectric's shadow records them.
     */
    private fun shown() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size

    /** J85: a push is shown and its receipt reported; a tap opens its target. */
    @Test
    fun pushIsShownAndOpensItsTarget() {
        val message = push("id" to "n-1", "itemId" to "n-1", "ItemType" to "Notification", "title" to "T", "body" to "B")
        // Built through Robolectric so the service goes through onCreate before use.
        val service = Robolectric.buildService(FirebaseCloudMessagingService::class.java).create().get()
        service.onMessageReceived(message)
        // Checked without a wait, so the notification must be posted within onMessageReceived; the
        // receipt reaches the backend later and is awaited.
        assertEquals(1, shown())
        assertTrue(idleUntil { note("n-1").has("_received") })

        val nav = NavHostController(context).apply {
            // Navigators named fragment and dialog get stub destinations, so the app's graph can
            // be set without real fragments or dialogs.
            listOf("fragment", "dialog").forEach { name -> navigatorProvider.addNavigator(name, object : Navigator<NavDestination>() { override fun createDestination() = NavDestination(name) }) }
            setGraph(R.navigation.main_navigation)
        }
        // The payload converted from the same message decides the destination, here the
        // notification details.
        NotificationDestinationGenerator(nav).navigateTo(message.toPushPayload())
        assertEquals(R.id.notificationDetailsFragment, nav.currentDestination?.id)
    }

    /** J85, J89: a group switched off in push settings is not shown, nor are system pushes. */
    @Test
    fun pushSettingsHidePushes() {
        val settings = PushSettingsViewModel.Factory().create(PushSettingsViewModel::class.java)
        // Both groups must be on before one is switched off.
        assertTrue(idleUntil { settings.toggleStateFlow.value == mapOf("grp-orders" to true, "grp-info" to true) })
        settings.onPushNotificationToggleChange("grp-orders", false)

        val service = Robolectric.buildService(FirebaseCloudMessagingService::class.java).create().get()
        service.onMessageReceived(push("id" to "n-1", "ItemType" to "System"))
        service.onMessageReceived(push("id" to "n-2", "ItemType" to "Transportation", "PushSubscriptionId" to "grp-orders"))
        // Neither the system push nor the push of the switched-off group is shown.
        assertEquals(0, shown())
    }

    /** J86: a new token is registered once; one the backend could not take is sent again later. */
    @Test
    fun newTokenIsRegistered() = runBlocking {
        val tokens = provideModel<PushTokenModel>()
        // An address that can't be reached makes the first registration fail.
        session.auth.setGlobalUrl("127.0.0.1:1", false)   // the backend can't be reached
        tokens.saveAndSynchronizePushToken("fcm-token-1")
        // The scheme and trailing slash are stripped so the backend address is passed in the same
        // host form as the address above.
        session.auth.setGlobalUrl(session.backend.baseUrl().removePrefix("http://").trimEnd('/'), false)
        tokens.saveAndSynchronizePushToken("fcm-token-1")
        tokens.saveAndSynchronizePushToken("fcm-token-1")
        assertEquals("fcm-token-1", tokens.getPushToken())
        // One call only: the token that failed reaches the backend once, and repeating the same
        // token sends nothing more.
        assertEquals(1, session.backend.calls().count { it["path"].asString.endsWith("register-token") })
    }

    /** J87: a subgroup's messages load; one and then all are marked read. */
    @Test
    fun notificationCenter() {
        val vm = NotificationsSubgroupViewModel.Factory("chat-orders").create(NotificationsSubgroupViewModel::class.java)
        // onTryAgain starts the load of the subgroup's messages.
        vm.onTryAgain()
        assertTrue(idleUntil { vm.screenStateFlow.value.notifications.size == 2 })
        // Clicking the message must mark it read on the backend.
        vm.onNotificationClicked(vm.screenStateFlow.value.notifications.first { it.id == "n-2" })
        assertTrue(idleUntil { note("n-2")["wasRead"].asBoolean })

        vm.onReadAllNotificationsInGroup()
        // Read-all is checked in the screen state, not in the database.
        assertTrue(idleUntil { vm.screenStateFlow.value.notifications.all { it.wasRead } })
    }

    /** J88: details load and the link button opens its link; advertising opens the fuel site. */
    @Test
    fun detailsAndAdvertising() {
        val vm = NotificationDetailsViewModelFactory(NotificationDetailsFragmentArgs("n-1", false)).create(NotificationDetailsViewModel::class.java)
        assertTrue(idleUntil { vm.screenStateFlow.value is NotificationDetailsScreenState.Success })
        // Checked right after loading, with no wait: opening the details has already marked the
        // message read.
        assertTrue(note("n-1")["wasRead"].asBoolean)
        vm.onNotificationButtonClicked()
        // nextOf takes the next event from the flow; the button yields the notification's link.
        assertEquals(NotificationDetailsScreenEvent.ShowLink("https://carrier-portal.example/news/1"), nextOf(vm.screenEventFlow))

        val ads = AdvertisingNotificationViewModelFactory(AdvertisingNotificationFragmentArgs("n-1", true)).create(AdvertisingNotificationViewModel::class.java)
        ads.onConnectClicked()
        // Connecting yields an event that opens the advertised site.
        assertEquals(AdvertisingNotificationScreenEvent.NavigateToSite("https://fuel-ads.example"), nextOf(ads.screenEventFlow))
    }
}
