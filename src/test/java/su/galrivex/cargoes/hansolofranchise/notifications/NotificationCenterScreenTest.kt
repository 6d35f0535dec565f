/*
 * Runs the whole app as a carrier and walks through the notification center by visible text, from
 * the dashboard to a message's details or to the request it links to. The first test registers a
 * browser activity with Robolectric's package manager so that the link's intent resolves. It then
 * presses the details button with real touch events and drains started activities until a view
 * intent appears.
 */
package su.galrivex.cargoes.hansolofranchise.notifications

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class NotificationCenterScreenTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)
    private val screens = AppScreens(session)

    @After
    fun closeApp() = screens.close()

    /** J87, J88: a news message tapped in the notification center opens its details, whose link button (tapped as a finger does) opens the link. */
    @Test
    fun centerMessageLinkButtonOpensLink() {
        val browser = ComponentName("browser.example", "browser.example.Browser")
        // Matches view intents with the default and browsable categories on the https scheme, so
        // an https link resolves to this activity.
        shadowOf(session.app.packageManager).run {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https") })
        }
        screens.start()
        screens.seen("П-2001")
        screens.click("2")
        screens.click("Информация 1")
        screens.click("Новости платформы")
        screens.click("Добавлены грузы по Сибири")
        screens.at(R.id.notificationDetailsFragment)
        screens.seen("Подробнее")
        val button = screens.main.findViewById<ProgressingButton>(R.id.notification_button).button
        // Window coordinates of the button, used to aim at its centre.
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down and up share one timestamp and go through the activity's dispatchTouchEvent, so
            // the press travels the view tree the way a finger's would instead of calling the
            // click listener.
            screens.main.dispatchTouchEvent(MotionEvent.obtain(t, t, it, at[0] + button.width / 2f, at[1] + button.height / 2f, 0))
        }
        val started = mutableListOf<Intent>()
        screens.idleUntil({ "link opened: $started" }) {
            // Each pass drains every intent started so far into the list; the sequence ends at the
            // first null.
            started += generateSequence { shadowOf(screens.main).nextStartedActivity }
            started.any { it.action == Intent.ACTION_VIEW }
        }
        // single also fails if the link was opened more than once.
        assertEquals("https://carrier-portal.example/news/1", started.single { it.action == Intent.ACTION_VIEW }.dataString)
    }

    /** J87, J85: an order message tapped in the notification center opens the carrier's request it links to, titled with its number. */
    @Test
    fun centerOrderMessageOpensLinkedRequest() {
        screens.start()
        screens.seen("П-2001")
        screens.click("2")
        screens.click("Заявки 1")
        screens.click("Статусы заявок")
        screens.click("Подпишите заявку до 20:00")
        screens.at(R.id.requestDetailsTabsFragment)
        // Waits for the GET of the linked request before the screen's text and title are checked.
        screens.idleUntil({ "request loaded" }) { session.backend.calls().any { it["method"].asString == "GET" && it["path"].asString == "api/v1/cargoes/own/tr-1" } }
        screens.seen("П-2001")
        assertEquals("Заявка № П-2001", screens.main.supportActionBar?.title)
    }
}
