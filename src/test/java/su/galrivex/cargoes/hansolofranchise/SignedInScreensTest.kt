package su.galrivex.cargoes.hansolofranchise

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.mapview.MapView
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import su.galrivex.cargoes.hansolofranchise.auth.AuthActivity
import su.galrivex.cargoes.hansolofranchise.auth.launch_screen.LaunchFragment
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.main.MainActivity
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore

/** Jobs checked from the app's start as a signed-in carrier meets them: reached by taps, read off the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class SignedInScreensTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private lateinit var app: ActivityController<MainActivity>
    /** Every destination the app has opened since its start. */
    private val opened = mutableListOf<Int>()

    @After
    fun closeApp() {
        app.pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun idleUntil(what: () -> String, done: () -> Boolean) {
        repeat(300) { if (done()) return; ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(10) }
        throw AssertionError("timed out: ${what()}")
    }

    private fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())

    private fun texts(v: View): List<String> = views(v).flatMap { x ->
        when (x) {
            is ViewRootForTest -> x.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(false)
                .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            is TextView -> listOf(x.text.toString())
            else -> emptyList()
        }
    }.toList()

    private fun start(): Pair<MainActivity, NavController> {
        KeyValueStore.setUserProfile(null)
        shadowOf(session.app).grantPermissions(LaunchFragment.NOTIFICATION_PERMISSION)
        val main = Robolectric.buildActivity(MainActivity::class.java).also { app = it }.setup().get()
        val started = shadowOf(main).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started.intent).setup().get()
        idleUntil({ "auth result" }) { auth.isFinishing }
        val nav = (main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        nav.addOnDestinationChangedListener { _, destination, _ -> opened += destination.id }
        shadowOf(main).receiveResult(started.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        return main to nav
    }

    private fun seen(main: MainActivity, text: String) = idleUntil({ "'$text' in ${texts(main.window.decorView)}" }) {
        texts(main.window.decorView).any { text in it }
    }

    /** Taps the Compose node or the clickable view that shows [text], once it is shown. */
    private fun click(main: MainActivity, text: String) = idleUntil({ "'$text' to tap in ${texts(main.window.decorView)}" }) {
        val all = views(main.window.decorView)
        val node = all.filterIsInstance<ViewRootForTest>().flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null }
        val view = all.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            ?.let { generateSequence(it as View) { v -> v.parent as? View }.firstOrNull { v -> v.isClickable } }
        node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: view?.performClick() ?: false
    }

    private fun signedUpForNews() = session.backend.db().getAsJsonArray("users")[0].asJsonObject.addProperty("_news", true)

    /** J12, J17: an up-to-date app opens no update reminder; the dashboard suggests the news subscription. */
    @Test
    fun dashboardSuggestsNews() {
        KeyValueStore.set("LAST_REMINDER_SHOWN_KEY", null)   // the store outlives a test: no reminder shown yet
        val (_, nav) = start()
        idleUntil({ "news suggestion after $opened" }) { nav.currentDestination?.id == R.id.newsSubscriptionSuggestionBottomSheetFragment }
        assertFalse(R.id.updateReminderDialogFragment in opened)
    }

    /** J87: the bell opens the groups with their chats; a chat opens its messages. */
    @Test
    fun notificationCenter() {
        signedUpForNews()
        val (main, _) = start()
        seen(main, "П-2001")
        click(main, "2")
        seen(main, "Статусы заявок")
        seen(main, "Заявка П-2001 ждёт подписания")
        click(main, "Статусы заявок")
        seen(main, "Подпишите заявку до 20:00")
    }

    /** J78: a report answered with 403 shows the "roles changed" placeholder. */
    @Test
    fun forbiddenReport() {
        signedUpForNews()
        val (main, _) = start()
        seen(main, "П-2001")
        click(main, "Профиль")
        click(main, "Отчёты")
        click(main, "Отчёт для бизнеса")
        seen(main, "Права изменились")
    }

    /** J80: the map opens over the seeded points of sale. */
    @Test
    fun mapShowsPoints() {
        signedUpForNews()
        val (main, _) = start()
        seen(main, "П-2001")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.mapFragment
        idleUntil({ "markers" }) {
            views(main.window.decorView).filterIsInstance<MapView>().firstOrNull()?.mapWindow?.map?.mapObjects?.objects
                ?.filterIsInstance<ClusterizedPlacemarkCollection>()?.sumOf { it.placemarks.size } == 2
        }
    }

    /** J34: a cargo taken meanwhile opens the cargo error screen. */
    @Test
    fun takenCargoShowsErrorScreen() {
        signedUpForNews()
        val (main, nav) = start()
        seen(main, "П-2001")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.searchFragment
        seen(main, "Г-1001")
        synchronized(session.backend) { session.backend.db().getAsJsonArray("cargos")[0].asJsonObject.addProperty("_taken", true) }
        click(main, "Г-1001")
        idleUntil({ "cargo error at ${nav.currentDestination}" }) { nav.currentDestination?.id == R.id.cargoErrorFragment }
        seen(main, "Груз недоступен")
    }
}
