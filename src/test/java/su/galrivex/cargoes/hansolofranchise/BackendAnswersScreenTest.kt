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
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.main.MainActivity
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsFragmentArgs
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

/** Screens that show what the stand-in backend answers, started signed in as MainScreensTest does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class BackendAnswersScreenTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private lateinit var app: ActivityController<MainActivity>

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
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun NavController.open(id: String, type: RequestType) =
        navigate(R.id.requestDetailsTabsFragment, RequestDetailsTabsFragmentArgs(id, "", type).toBundle())

    /** J34, J44, J52: the cargo card and a transportation show the route in km; a completed one shows its rating stars and no arrival banner. */
    @Test
    fun cardsShowRouteLengthAndRating() {
        val (main, nav) = start()
        seen(main, "П-2001")
        nav.navigate(MainNavigationDirections.actionToCargo("cargo-1", "Г-1001"))
        seen(main, "710 км")
        nav.open("tr-3", RequestType.TRANSPORTATION)
        seen(main, "Ваш отзыв")
        seen(main, "710 км")
        assertFalse(texts(main.window.decorView).any { "Сообщить о прибытии" in it })
    }

    /** J64, J68, J59: my finances from the dashboard; its payment schedule and the mono account open. */
    @Test
    fun myFinancesOpenScheduleAndMonoAccount() {
        val (main, nav) = start()
        seen(main, "Мои финансы")
        click(main, "Мои финансы")
        idleUntil({ "my finances" }) { nav.currentDestination?.id == R.id.myFinancesFragment }
        seen(main, "Доступно без комиссии")
        click(main, "Доступно без комиссии")
        idleUntil({ "payment schedule" }) { session.backend.calls().any { it["path"].asString == "api/v1/SingleAccount/w-business/payment-schedule" } }
        nav.popBackStack(R.id.myFinancesFragment, false)
        seen(main, "Моносчёт Т-1")
        click(main, "Моносчёт Т-1")
        idleUntil({ "fuel account" }) { nav.currentDestination?.id == R.id.fuelAccountDetailsFragment }
        seen(main, "Т-1")
    }

    /** J44, J53, J49, J50: an executing trip not viewed yet asks for location once, then shows its question and the arrival banner. */
    @Test
    fun driverTripShowsLocationPromptAndArrivalBanner() {
        val d = SignedInSession.DRIVER
        runBlocking { session.auth.requestVerificationCode(d); session.auth.login(d, session.backend.lastCode(d)!!, AuthMode.Default) }
        val (main, nav) = start()
        idleUntil({ "location request" }) { main.findViewById<ProgressingButton>(R.id.skip_button)?.button?.hasOnClickListeners() == true }
        main.findViewById<ProgressingButton>(R.id.skip_button).button.performClick()
        idleUntil({ "dashboard" }) { nav.currentDestination?.id == R.id.dashboardFragment }
        nav.open("trip-1", RequestType.TRIP)
        idleUntil({ "location prompt" }) { nav.currentDestination?.id == R.id.locationTrackingDialog }
        nav.popBackStack()
        seen(main, "Сообщить о прибытии")
        seen(main, "Вы на месте погрузки?")
        val trip = session.backend.db().getAsJsonArray("trips").map { it.asJsonObject }.first { it["id"].asString == "trip-1" }
        assertTrue(trip["_details"].asJsonObject["isViewed"].asBoolean)
    }
}
