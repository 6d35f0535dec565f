package su.galrivex.cargoes.hansolofranchise

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore

/** Jobs checked from the app's start as a signed-in carrier meets them: reached by taps, read off the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class SignedInScreensTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private val screens = AppScreens(session)

    @After
    fun closeApp() = screens.close()

    private fun signedUpForNews() = session.backend.db().getAsJsonArray("users")[0].asJsonObject.addProperty("_news", true)

    /** J12, J17: an up-to-date app opens no update reminder; the dashboard suggests the news subscription. */
    @Test
    fun dashboardSuggestsNews() {
        KeyValueStore.set("LAST_REMINDER_SHOWN_KEY", null)   // the store outlives a test: no reminder shown yet
        screens.start()
        screens.idleUntil({ "news suggestion after ${screens.opened}" }) { screens.nav.currentDestination?.id == R.id.newsSubscriptionSuggestionBottomSheetFragment }
        assertFalse(R.id.updateReminderDialogFragment in screens.opened)
    }

    /** J87: the bell opens the groups with their chats; a chat opens its messages. */
    @Test
    fun notificationCenter() {
        signedUpForNews()
        screens.start()
        screens.seen("П-2001")
        screens.click("2")
        screens.seen("Статусы заявок")
        screens.seen("Заявка П-2001 ждёт подписания")
        screens.click("Статусы заявок")
        screens.seen("Подпишите заявку до 20:00")
    }

    /** J78: a report answered with 403 shows the "roles changed" placeholder. */
    @Test
    fun forbiddenReport() {
        signedUpForNews()
        screens.start()
        screens.seen("П-2001")
        screens.click("Профиль")
        screens.click("Отчёты")
        screens.click("Отчёт для бизнеса")
        screens.seen("Права изменились")
    }

    /** J80: the map opens over the seeded points of sale. */
    @Test
    fun mapShowsPoints() {
        signedUpForNews()
        val main = screens.start()
        screens.seen("П-2001")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.mapFragment
        screens.idleUntil({ "markers" }) {
            screens.all(main.window.decorView).filterIsInstance<MapView>().firstOrNull()?.mapWindow?.map?.mapObjects?.objects
                ?.filterIsInstance<ClusterizedPlacemarkCollection>()?.sumOf { it.placemarks.size } == 2
        }
    }

    /** J34: a cargo taken meanwhile opens the cargo error screen. */
    @Test
    fun takenCargoShowsErrorScreen() {
        signedUpForNews()
        val main = screens.start()
        screens.seen("П-2001")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.searchFragment
        screens.seen("Г-1001")
        synchronized(session.backend) { session.backend.db().getAsJsonArray("cargos")[0].asJsonObject.addProperty("_taken", true) }
        screens.tapView("Г-1001")
        screens.at(R.id.cargoErrorFragment)
        screens.seen("Груз недоступен")
    }
}
