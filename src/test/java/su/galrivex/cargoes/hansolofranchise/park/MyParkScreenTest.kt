package su.galrivex.cargoes.hansolofranchise.park

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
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
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.auth.AuthActivity
import su.galrivex.cargoes.hansolofranchise.auth.launch_screen.LaunchFragment
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.main.MainActivity
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore

/** My park as a signed-in carrier reaches it from the app's start (start, seen and click as in MainScreensTest). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class MyParkScreenTest {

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

    private fun roots(main: MainActivity) = main.window.decorView.let { generateSequence(listOf(it)) { l -> l.flatMap { (it as? ViewGroup)?.children ?: emptySequence() }.ifEmpty { null } }.flatten() }
        .filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }

    private fun nodes(main: MainActivity) = roots(main).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.toList()

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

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

    private fun seen(main: MainActivity, text: String) = idleUntil({ "'$text' in ${nodes(main).flatMap { it.texts() }}" }) {
        nodes(main).any { n -> n.texts().any { text in it } }
    }

    private fun click(main: MainActivity, text: String) =
        nodes(main).first { text in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()

    /** The control next to [label]: the nearest one with an input action on its row or below it (a form field under its title, a checkbox beside its words). */
    private fun control(main: MainActivity, label: String, text: Boolean): SemanticsNode {
        val all = nodes(main)
        val top = all.first { label in it.texts() }.boundsInWindow.top
        return all.filter { (if (text) SemanticsActions.SetText else SemanticsActions.OnClick) in it.config }
            .filter { it.boundsInWindow.center.y >= top }.minBy { it.boundsInWindow.center.y }
    }

    private fun type(main: MainActivity, label: String, value: String) =
        control(main, label, true).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))

    private fun tick(main: MainActivity, label: String) = control(main, label, false).config[SemanticsActions.OnClick].action!!.invoke()

    /** Runs the main looper one task at a time until [done] (a spinner that never stops keeps an idling looper busy for good). */
    private fun stepUntil(done: () -> Boolean) = (1..300).any { done() || run { shadowOf(Looper.getMainLooper()).runOneTask(); Thread.sleep(5); false } }

    /** True when the 50dp strip under the row showing [row] is drawn in one colour (no footer spinner there). */
    private fun blankUnder(main: MainActivity, row: String): Boolean {
        val bottom = nodes(main).first { n -> n.texts().any { row in it } && SemanticsActions.OnClick in n.config }.boundsInWindow.bottom.toInt() + 1
        val root: View = main.window.decorView
        val strip = Bitmap.createBitmap(root.width, (50 * root.resources.displayMetrics.density).toInt(), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(strip).apply { translate(0f, -bottom.toFloat()) })
        val pixels = IntArray(strip.width * strip.height).also { strip.getPixels(it, 0, strip.width, 0, 0, strip.width, strip.height); strip.recycle() }
        return pixels.distinct().size == 1
    }

    /** J69, J70, J77: the My park tab lists trucks, drivers, trailers and repair requests; a list ends without a spinner, the repair requests open. */
    @Test
    fun myParkRowsOpenResourcesAndRepairRequests() {
        val (main, nav) = start()
        seen(main, "П-2001")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.myParkFragment
        listOf("Тягачи", "Водители", "Прицепы", "Заявки на ремонт", "Техобслуживание КАМАЗ 5490").forEach { seen(main, it) }

        click(main, "Прицепы")
        idleUntil({ "trailers" }) { nav.currentDestination?.id == R.id.userResourcesFragment }
        seen(main, "Schmitz")
        assertTrue("footer spinner under the last trailer", stepUntil { blankUnder(main, "Schmitz") })
        // the list has ended: no further page is asked for
        stepUntil { false }
        assertEquals(1, session.backend.got("POST", "resources/trailers").size)

        nav.popBackStack()
        seen(main, "Заявки на ремонт")
        click(main, "Заявки на ремонт")
        idleUntil({ "repair requests" }) { nav.currentDestination?.id == R.id.repairRequestFragment }
    }

    /** J72: a driver added from the drivers list through the form is saved and his card is shown. */
    @Test
    fun addedDriverShowsHisCard() {
        val (main, _) = start()
        seen(main, "П-2001")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.myParkFragment
        seen(main, "Водители")
        click(main, "Водители")
        seen(main, "Сидоров Пётр Ильич")
        // the add button: the only control of the list without words, at the bottom
        nodes(main).filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() }.maxBy { it.boundsInWindow.bottom }
            .config[SemanticsActions.OnClick].action!!.invoke()

        seen(main, "Фамилия")
        type(main, "Фамилия", "Петров")
        type(main, "Имя", "Иван")
        tick(main, "Нет отчества")
        type(main, "Дата рождения", "01021990")
        type(main, "Номер телефона", "9001112233")
        tick(main, "У водителя нет ИНН")
        click(main, "Сохранить")

        idleUntil({ "saved driver" }) { session.backend.got("PUT", "resources/drivers").size == 1 }
        val driver = session.backend.db()["drivers"].asJsonArray.last().asJsonObject
        assertEquals("Петров Иван", driver["displayName"].asString)
        idleUntil({ "driver card" }) { session.backend.got("GET", "drivers/${driver["id"].asString}").isNotEmpty() }
        listOf("Информация", "Документы").forEach { seen(main, it) }
    }
}
