package su.galrivex.cargoes.hansolofranchise.testing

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
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.auth.AuthActivity
import su.galrivex.cargoes.hansolofranchise.auth.launch_screen.LaunchFragment
import su.galrivex.cargoes.hansolofranchise.ui.main.MainActivity
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

/**
 * The app started as its launcher starts it, signed in through [session] (MainScreensTest's start(),
 * seen() and click() for tests outside that file). Call [close] after the test.
 */
class AppFromStart(private val session: SignedInSession) {

    lateinit var controller: ActivityController<MainActivity>
    val main: MainActivity get() = controller.get()
    val nav: NavController
        get() = (main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController

    /** MainActivity, the auth launch screen's preload and its result; a driver skips the location request. */
    fun start(driver: Boolean = false): AppFromStart {
        KeyValueStore.setUserProfile(null)
        shadowOf(session.app).grantPermissions(LaunchFragment.NOTIFICATION_PERMISSION)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val started = shadowOf(main).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started.intent).setup().get()
        waitFor({ "auth result" }) { auth.isFinishing }
        shadowOf(main).receiveResult(started.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        if (driver) {
            waitFor({ "location request" }) { main.findViewById<ProgressingButton>(R.id.skip_button)?.button?.hasOnClickListeners() == true }
            main.findViewById<ProgressingButton>(R.id.skip_button).button.performClick()
        }
        at(R.id.dashboardFragment)
        return this
    }

    /** Ends the app so that no Compose frame is left pending in the looper. */
    fun close() {
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    fun waitFor(what: () -> String, done: () -> Boolean) {
        repeat(300) { if (done()) return; ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(10) }
        throw AssertionError("timed out: ${what()}")
    }

    fun at(destination: Int) = waitFor({ "destination ${nav.currentDestination?.label}" }) { nav.currentDestination?.id == destination }

    fun texts(v: View = main.window.decorView): List<String> = when (v) {
        is ViewRootForTest -> v.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(false)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> v.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    fun seen(text: String, root: () -> View? = { main.window.decorView }) =
        waitFor({ "'$text' in ${root()?.let(::texts)}" }) { root()?.let(::texts).orEmpty().any { text in it } }

    /** Taps the Compose node showing [text]. */
    fun click(text: String) {
        val views = generateSequence(listOf<View>(main.window.decorView)) { l -> l.flatMap { (it as? ViewGroup)?.children ?: emptySequence() }.ifEmpty { null } }.flatten()
        views.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
