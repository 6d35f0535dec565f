package su.galrivex.cargoes.hansolofranchise.transportations

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.auth.AuthActivity
import su.galrivex.cargoes.hansolofranchise.auth.launch_screen.LaunchFragment
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.main.MainActivity
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class DepartureFormTest {

    @get:Rule val session = SignedInSession(SignedInSession.DRIVER)

    private lateinit var app: ActivityController<MainActivity>

    @After
    fun closeApp() {
        app.pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(300) { if (done()) return; ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(10) }
        throw AssertionError("timed out: $what")
    }

    private fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())

    /** Taps the shown view with [text], as a finger would: the nearest view that takes clicks. */
    private fun tap(main: MainActivity, text: String) {
        idleUntil("'$text' on screen") { views(main.window.decorView).any { it is TextView && it.isShown && it.text.toString() == text } }
        generateSequence(views(main.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
    }

    private fun start(): Pair<MainActivity, NavController> {
        KeyValueStore.setUserProfile(null)
        shadowOf(session.app).grantPermissions(LaunchFragment.NOTIFICATION_PERMISSION)
        val main = Robolectric.buildActivity(MainActivity::class.java).also { app = it }.setup().get()
        val started = shadowOf(main).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started.intent).setup().get()
        idleUntil("auth result") { auth.isFinishing }
        shadowOf(main).receiveResult(started.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        return main to (main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
    }

    /** J50: a driver who arrived at a point reports the departure on the form: both toggles answered, the form is sent. */
    @Test
    fun departureIsSentFromTheForm() {
        val db = session.backend.db()
        // The driver has skipped the app-rating prompt before, has seen the trip and is on loading: arrived at the first point.
        db.getAsJsonArray("users").map { it.asJsonObject }.first { it["phone"].asString == SignedInSession.DRIVER }
            .add("_rated", JsonObject().apply { addProperty("AppRating", "skipped") })
        val details = db.getAsJsonArray("trips").map { it.asJsonObject }.first { it["id"].asString == "trip-1" }.getAsJsonObject("_details")
        details.addProperty("isViewed", true)   // the location prompt of a first view is another test's path
        details.getAsJsonObject("info").getAsJsonObject("status").addProperty("status", "OnLoading")
        val op = details.getAsJsonArray("operations")[0].asJsonObject
        op.addProperty("factStart", DateTime.now().minusHours(1).toString())
        val (main, nav) = start()
        idleUntil("location request") { main.findViewById<ProgressingButton>(R.id.skip_button)?.button?.hasOnClickListeners() == true }
        main.findViewById<ProgressingButton>(R.id.skip_button).button.performClick()
        idleUntil("dashboard") { nav.currentDestination?.id == R.id.dashboardFragment }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.tripsTabsFragment
        tap(main, "Р-3001")
        tap(main, main.getString(R.string.button_notify_about_departure))
        idleUntil("departure form") { nav.currentDestination?.id == R.id.transportationOperationDataInputFragment }
        idleUntil("locking arm label") { main.findViewById<TextView>(R.id.lockingArmLabel)?.text == main.getString(R.string.label_locking_arm) }
        listOf(R.id.lockingArmNotInstalled, R.id.spaceBarsNotInstalled).forEach { id ->
            idleUntil("toggle $id") { main.findViewById<View>(id)?.isShown == true }
            main.findViewById<View>(id).performClick()
        }
        main.findViewById<ProgressingButton>(R.id.notifyAboutButton).button.performClick()
        idleUntil("departure sent") { op.has("factEnd") }
        val equipment = op.getAsJsonObject("_departData").getAsJsonObject("additionalEquipment")
        assertEquals(false, equipment["lockingArmIsInstalled"].asBoolean)
        assertEquals(0, equipment["spaceBarsInstalledCount"].asInt)
    }
}
