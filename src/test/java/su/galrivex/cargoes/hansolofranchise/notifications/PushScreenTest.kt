/*
 * Checks, under Robolectric with a signed-in carrier session, where a tapped push notification
 * leads. Each test starts the app through AppScreens and hands a data-only message to the app's
 * messaging service through tapPush. It then delivers the shown notification's content intent to
 * the running app as a new intent. The landing place is checked by its navigation destination id
 * and by text on screen. Backend GET counts show that one endpoint was hit and the other never
 * was. session is declared before screens because screens is built from it, and closeApp tears
 * screens down after each test.
 */
package su.galrivex.cargoes.hansolofranchise.notifications

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthMode
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.utils.services.FirebaseCloudMessagingService
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class PushScreenTest {

    /**
     * Kotlin runs property initializers in order, and AppScreens takes this session, so moving
     * this line below screens would hand AppScreens a session that is not yet set.
     */
    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)
    private val screens = AppScreens(session)

    /**
     * Runs after every test, so whatever screens opened is closed before the next test.
     */
    @After
    fun closeApp() = screens.close()

    /** Hands the push to the app's messaging service as the push service does, then taps the notification it shows. */
    private fun tapPush(vararg data: Pair<String, String>) {
        // A new service instance is made for each call, and Robolectric's controller runs its
        // onCreate before it handles the message.
        val service = Robolectric.buildService(FirebaseCloudMessagingService::class.java).create().get()
        // Each pair becomes a string extra in the Bundle, which RemoteMessage reads as data; the
        // test relies on the service itself posting a notification from these keys.
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
        // last() takes the newest posted notification and throws on an empty list, so a push that
        // posted nothing fails the test here.
        val shown = shadowOf(session.app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // savedIntent is the Intent wrapped by the notification's PendingIntent; passing it to the
        // running app as a new intent mimics tapping the notification while the app is open.
        screens.app.newIntent(shadowOf(shown.contentIntent).savedIntent)
    }

    /**
     * Counts recorded GET calls whose path equals path exactly, with no suffix or trailing-slash
     * matching.
     */
    private fun gets(path: String) = session.backend.calls().count { it["method"].asString == "GET" && it["path"].asString == path }

    /** J85: a carrier's Transportation push opens the carrier's request, not a driver's trip. */
    @Test
    fun carrierTransportationPushOpensRequest() {
        screens.start()
        // Waiting for the order number makes the push arrive at an app that has finished its first
        // load.
        screens.seen("П-2001")
        // kind Carrier with ItemType Transportation is the case under test; the driver test sends
        // the same shape with kind Driver.
        tapPush("id" to "n-2", "itemId" to "tr-1", "ItemType" to "Transportation", "kind" to "Carrier", "OrderNumber" to "П-2001", "title" to "Заявка")
        screens.at(R.id.requestDetailsTabsFragment)
        // The carrier's own-cargo endpoint for tr-1 proves which loader the details screen used.
        screens.idleUntil({ "request loaded" }) { gets("api/v1/cargoes/own/tr-1") > 0 }
        screens.seen("П-2001")
        // The trip endpoint must never be called for a carrier push.
        assertEquals(0, gets("api/v1/transportations/tr-1"))
    }

    /** J85: a driver's electronic-document push opens the driver's trip, not a carrier's request. */
    @Test
    fun driverDocumentPushOpensTrip() {
        val d = SignedInSession.DRIVER
        // Signs the driver in before start(), by requesting a code and logging in with the code
        // the backend last issued for that user, so the app opens as the driver.
        runBlocking { session.auth.requestVerificationCode(d); session.auth.login(d, session.backend.lastCode(d)!!, AuthMode.Default) }
        screens.start()
        // Waits until the skip button has a click listener, because a click before that would do
        // nothing.
        screens.idleUntil({ "location request" }) { screens.main.findViewById<ProgressingButton>(R.id.skip_button)?.button?.hasOnClickListeners() == true }
        screens.main.findViewById<ProgressingButton>(R.id.skip_button).button.performClick()
        screens.at(R.id.dashboardFragment)
        // The push is sent only once the dashboard is shown.
        tapPush("id" to "n-9", "itemId" to "trip-1", "ItemType" to "ElectronicDocument", "kind" to "Driver", "OrderNumber" to "Р-3001", "title" to "Документы")
        screens.at(R.id.requestDetailsTabsFragment)
        screens.idleUntil({ "trip loaded" }) { gets("api/v1/transportations/trip-1") > 0 }
        screens.seen("Р-3001")
        // Mirror of the carrier case: the own-cargo endpoint must stay untouched.
        assertEquals(0, gets("api/v1/cargoes/own/trip-1"))
    }

    /** J85, J65: a business-account transaction push opens the transaction's details. */
    @Test
    fun businessAccountTransactionPushOpensDetails() {
        screens.start()
        screens.seen("П-2001")
        // WalletId is sent next to itemId for this item type.
        tapPush("id" to "n-8", "itemId" to "wtx-2", "ItemType" to "BusinessAccountTransaction", "kind" to "BusinessAccount", "WalletId" to "w-business", "title" to "Списание")
        screens.at(R.id.singleAccountFragment)
        screens.seen("Вывод на расчётный счёт")
    }

    /** J85, J88: a news push opens its details, whose link button opens the link in the app that answers it. */
    @Test
    fun notificationPushLinkButtonOpensLink() {
        val link = "https://carrier-portal.example/news/1"
        val browser = ComponentName("browser.example", "browser.example.Browser")
        // Registers a browser activity that answers https VIEW intents with the DEFAULT and
        // BROWSABLE categories, so the link button's intent resolves under Robolectric's package
        // manager.
        shadowOf(session.app.packageManager).run {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https") })
        }
        screens.start()
        screens.seen("П-2001")
        // id and itemId are both n-1, the notification row whose wasRead flag is checked at the
        // end.
        tapPush("id" to "n-1", "itemId" to "n-1", "ItemType" to "Notification", "title" to "Новые направления", "body" to "Добавлены грузы")
        screens.at(R.id.notificationDetailsFragment)
        screens.seen("Добавлены грузы по Сибири")
        val button = screens.main.findViewById<ProgressingButton>(R.id.notification_button)
        assertEquals("Подробнее", button.text)
        button.button.performClick()
        // nextStartedActivity removes each intent it returns, so intents are gathered into this
        // list across polls instead of being read again.
        val started = mutableListOf<Intent>()
        screens.idleUntil({ "link opened: $started" }) {
            // generateSequence stops at the first null, which drains every intent started since
            // the last poll.
            started += generateSequence { shadowOf(screens.main).nextStartedActivity }
            started.any { it.action == Intent.ACTION_VIEW }
        }
        // single fails if no VIEW intent or several VIEW intents were started, and the push data
        // carried no link, so this checks the link the details screen used.
        assertEquals(link, started.single { it.action == Intent.ACTION_VIEW }.dataString)
        // Opening the details must mark n-1 as read in the backend's data; first throws if no such
        // row exists.
        assertTrue(session.backend.db().getAsJsonArray("notifications").first { it.asJsonObject["id"].asString == "n-1" }.asJsonObject["wasRead"].asBoolean)
    }
}
