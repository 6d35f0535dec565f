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
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthMode
import su.galrivex.cargoes.hansolofranchise.auth.launch_screen.LaunchFragment
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.main.MainActivity
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class MainScreensTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private lateinit var app: ActivityController<MainActivity>

    /** Ends the app so that no Compose frame is left pending in the looper (Compose's UI dispatcher outlives the test). */
    @After
    fun closeApp() {
        app.pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun idleUntil(what: () -> String, done: () -> Boolean) {
        repeat(300) { if (done()) return; ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(10) }
        throw AssertionError("timed out: ${what()}")
    }

    private fun texts(v: View): List<String> = when (v) {
        is ViewRootForTest -> v.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> v.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    /** Starts the app as its launcher does: MainActivity, the auth launch screen's preload, its result. */
    private fun start(): Pair<MainActivity, NavController> {
        KeyValueStore.setUserProfile(null)
        shadowOf(session.app).grantPermissions(LaunchFragment.NOTIFICATION_PERMISSION)
        val main = Robolectric.buildActivity(MainActivity::class.java).also { app = it }.setup().get()
        val started = shadowOf(main).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started.intent).setup().get()
        idleUntil({ "auth result" }) { auth.isFinishing }
        shadowOf(main).receiveResult(started.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        val nav = (main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
        return main to nav
    }

    private fun seen(main: MainActivity, text: String) = idleUntil({ "'$text' in ${texts(main.window.decorView)}" }) {
        texts(main.window.decorView).any { text in it }
    }

    private fun click(main: MainActivity, text: String) {
        val roots = main.window.decorView.let { generateSequence(listOf(it)) { l -> l.flatMap { (it as? ViewGroup)?.children ?: emptySequence() }.ifEmpty { null } }.flatten() }
        roots.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** J01, J15: a signed-in carrier starts the app and gets the dashboard with the seed's transportations. */
    @Test
    fun signedInStartShowsDashboard() {
        val (main, nav) = start()
        idleUntil({ "dashboard" }) { nav.currentDestination?.id == R.id.dashboardFragment }
        seen(main, "П-2001")
    }

    /** J41, J21, J80, J69, J70, J90: the bottom-navigation tabs open their screens with the seed's data; the dashboard opens my resources and the profile. */
    @Test
    fun bottomNavigationOpensTopScreens() {
        val (main, nav) = start()
        seen(main, "П-2001")
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        mapOf(R.id.transportationsTabsFragment to "П-2001", R.id.searchFragment to "Г-1001", R.id.mapFragment to "Стоянки",
            R.id.myParkFragment to "Техобслуживание КАМАЗ 5490", R.id.dashboardFragment to "П-2001").forEach { (tab, text) ->
            bar.selectedItemId = tab
            idleUntil({ "tab $tab" }) { nav.currentDestination?.id == tab }
            seen(main, text)
        }
        click(main, "Мой парк")
        idleUntil({ "my resources" }) { nav.currentDestination?.id == R.id.userResourcesFragment }
        seen(main, "Volvo FH")
        bar.selectedItemId = R.id.dashboardFragment
        seen(main, "П-2001")
        click(main, "Профиль")
        idleUntil({ "profile" }) { nav.currentDestination?.id == R.id.user_profile_fragment }
        seen(main, "Петров")
    }

    /** J01, J13, J43: a signed-in driver starts, skips the location request and sees the seed's trips on the dashboard and the trips tab. */
    @Test
    fun driverStartOpensTrips() {
        val d = SignedInSession.DRIVER
        runBlocking { session.auth.requestVerificationCode(d); session.auth.login(d, session.backend.lastCode(d)!!, AuthMode.Default) }
        val (main, nav) = start()
        idleUntil({ "location request" }) { main.findViewById<ProgressingButton>(R.id.skip_button)?.button?.hasOnClickListeners() == true }
        main.findViewById<ProgressingButton>(R.id.skip_button).button.performClick()
        idleUntil({ "dashboard" }) { nav.currentDestination?.id == R.id.dashboardFragment }
        seen(main, "Р-3001")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.tripsTabsFragment
        idleUntil({ "trips" }) { nav.currentDestination?.id == R.id.tripsTabsFragment }
        seen(main, "Р-3001")
    }
}
