package su.galrivex.cargoes.hansolofranchise.testing

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.auth.AuthActivity
import su.galrivex.cargoes.hansolofranchise.auth.launch_screen.LaunchFragment
import su.galrivex.cargoes.hansolofranchise.ui.main.MainActivity
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

/** MainActivity started signed in as MainScreensTest starts it, with its helpers to read and tap the screen and its dialogs. */
class AppScreens(private val session: SignedInSession) {

    lateinit var app: ActivityController<MainActivity>
    val main: MainActivity get() = app.get()
    val nav: NavController get() = (main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment).navController
    /** Every destination the app has opened since its start. */
    val opened = mutableListOf<Int>()

    /** Ends the app so that no Compose frame is left pending in the looper. */
    fun close() {
        if (::app.isInitialized) app.pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    fun idleUntil(what: () -> String, done: () -> Boolean) {
        repeat(300) { if (done()) return; idle(100); Thread.sleep(10) }
        throw AssertionError("timed out: ${what()}")
    }

    /** Runs the main looper's tasks due within [ms], one by one and at most 1000, so that an endless loader animation fails a wait instead of holding it. */
    private fun idle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + ms
        repeat(1000) {
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next == 0L || next > end) return ShadowSystemClock.advanceBy(Duration.ofMillis(maxOf(0, end - SystemClock.uptimeMillis())))
            looper.runOneTask()
        }
    }

    /** Starts the app as its launcher does: MainActivity, the auth launch screen's preload, its result; a driver skips the location request. */
    fun start(driver: Boolean = false): MainActivity {
        KeyValueStore.setUserProfile(null)
        shadowOf(session.app).grantPermissions(LaunchFragment.NOTIFICATION_PERMISSION)
        Robolectric.buildActivity(MainActivity::class.java).also { app = it }.setup()
        val started = shadowOf(main).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started.intent).setup().get()
        idleUntil({ "auth result" }) { auth.isFinishing }
        nav.addOnDestinationChangedListener { _, destination, _ -> opened += destination.id }
        shadowOf(main).receiveResult(started.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        if (driver) {
            idleUntil({ "location request" }) { main.findViewById<ProgressingButton>(R.id.skip_button)?.button?.hasOnClickListeners() == true }
            main.findViewById<ProgressingButton>(R.id.skip_button).button.performClick()
            at(R.id.dashboardFragment)
        }
        return main
    }

    fun at(destination: Int) = idleUntil({ "destination $destination, at ${nav.currentDestination}" }) { nav.currentDestination?.id == destination }

    /** Every window on the screen: the activity's, its dialogs' and popups'. */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { global ->
        (global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    /** [v] and every view below it. */
    fun all(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap { all(it) } ?: emptySequence())

    /** All views of all windows. */
    fun views(): Sequence<View> = roots().asSequence().flatMap { all(it) }

    /** Whether a progress indicator is shown in a Compose screen. */
    fun loaderShown(): Boolean = owners()
        .any { r -> r.semanticsOwner.getAllSemanticsNodes(false).any { SemanticsProperties.ProgressBarRangeInfo in it.config } }

    /** The texts of the shown views among [within] (all windows' by default). */
    fun texts(within: Sequence<View> = views()): List<String> = within.filter { it.isShown }.flatMap { v ->
        when (v) {
            is ViewRootForTest -> v.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(false)
                .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            is TextView -> listOf(v.text.toString())
            else -> emptyList()
        }
    }.toList()

    fun seen(text: String, within: () -> Sequence<View> = { views() }) = idleUntil({ "'$text' in ${texts(within())}" }) { texts(within()).any { text in it } }

    /** Taps the shown view with [text], as a finger would: the nearest view that takes clicks. */
    fun tapView(text: String) {
        idleUntil({ "'$text' on screen in ${texts()}" }) { views().any { it is TextView && it.isShown && it.text.toString() == text } }
        generateSequence(views().first { it is TextView && it.isShown && it.text.toString() == text }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
    }

    /** The shown Compose windows, measured and laid out as a frame would. */
    private fun owners() = views().filter { it.isShown }.filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }.toList()

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    /** The clickable nodes of a Compose window, innermost first. */
    fun clickables(o: ViewRootForTest) = o.semanticsOwner.getAllSemanticsNodes(true).filter { SemanticsActions.OnClick in it.config }
        .sortedBy { it.boundsInRoot.width * it.boundsInRoot.height }

    /** Bounds of the node that shows [text] in a Compose window. */
    fun boundsOf(o: ViewRootForTest, text: String) = o.semanticsOwner.getAllSemanticsNodes(false).firstOrNull { it.text() == text }?.boundsInRoot

    /** Taps where [text] is shown, as a finger does: the innermost clickable node under it. */
    fun click(text: String) = tap("'$text'") { o -> boundsOf(o, text)?.center?.let { c -> clickables(o).firstOrNull { it.boundsInRoot.contains(c) } } }

    /** Taps the clickable node right below the caption [label], as a field under its caption. */
    fun clickBelow(label: String) = tap("under '$label'") { o ->
        boundsOf(o, label)?.let { caption -> clickables(o).filter { it.boundsInRoot.top >= caption.bottom }.minByOrNull { it.boundsInRoot.top } }
    }

    /** Taps the clickable Compose node that [pick] chooses in one of the windows. */
    fun tap(what: String, pick: (ViewRootForTest) -> SemanticsNode?) {
        var node: SemanticsNode? = null
        idleUntil({ "$what to tap in ${texts()}"}) {
            node = owners().firstNotNullOfOrNull(pick)
            node != null
        }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
