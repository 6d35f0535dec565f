package su.galrivex.cargoes.hansolofranchise.park

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.main.MainActivity

/** My park as a signed-in carrier reaches it from the app's start (started, read and tapped through AppScreens). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class MyParkScreenTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private val screens = AppScreens(session)

    @After
    fun closeApp() = screens.close()

    private fun roots(main: MainActivity) = screens.all(main.window.decorView)
        .filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }

    private fun nodes(main: MainActivity) = roots(main).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.toList()

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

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
        val main = screens.start()
        screens.seen("П-2001")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.myParkFragment
        listOf("Тягачи", "Водители", "Прицепы", "Заявки на ремонт", "Техобслуживание КАМАЗ 5490").forEach { screens.seen(it) }

        screens.click("Прицепы")
        screens.at(R.id.userResourcesFragment)
        screens.seen("Schmitz")
        assertTrue("footer spinner under the last trailer", stepUntil { blankUnder(main, "Schmitz") })
        // the list has ended: no further page is asked for
        stepUntil { false }
        assertEquals(1, session.backend.got("POST", "resources/trailers").size)

        screens.nav.popBackStack()
        screens.seen("Заявки на ремонт")
        screens.click("Заявки на ремонт")
        screens.at(R.id.repairRequestFragment)
    }

    /** J72: a driver added from the drivers list through the form is saved and his card is shown, with his documents to add. */
    @Test
    fun addedDriverShowsHisCard() {
        val main = screens.start()
        screens.seen("П-2001")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.myParkFragment
        screens.seen("Водители")
        screens.click("Водители")
        screens.seen("Сидоров Пётр Ильич")
        // the add button: the only control of the list without words, at the bottom
        nodes(main).filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() }.maxBy { it.boundsInWindow.bottom }
            .config[SemanticsActions.OnClick].action!!.invoke()

        screens.seen("Фамилия")
        type(main, "Фамилия", "Петров")
        type(main, "Имя", "Иван")
        tick(main, "Нет отчества")
        type(main, "Дата рождения", "01021990")
        type(main, "Номер телефона", "9001112233")
        tick(main, "У водителя нет ИНН")
        screens.click("Сохранить")

        screens.idleUntil({ "saved driver" }) { session.backend.got("PUT", "resources/drivers").size == 1 }
        val driver = session.backend.db()["drivers"].asJsonArray.last().asJsonObject
        assertEquals("Петров Иван", driver["displayName"].asString)
        screens.idleUntil({ "driver card" }) { session.backend.got("GET", "drivers/${driver["id"].asString}").isNotEmpty() }
        listOf("Информация", "Документы").forEach { screens.seen(it) }
        screens.click("Документы")
        listOf("Паспорт", "Водительское удостоверение", "Договоры", "Добавить").forEach { screens.seen(it) }
    }

    /** J71, J76: a limit untied from the truck through its card's limits tab brings the card back with the words "Лимит отвязан";
     *  a limit then created there shows its contract account's balance. */
    @Test
    fun untiedLimitIsToldInWords() {
        val main = screens.start()
        screens.seen("П-2001")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.myParkFragment
        screens.click("Тягачи")
        screens.click("КАМАЗ 5490")
        screens.click("Лимиты")
        // the edit button: the control without words on the row of the limit's title
        val edit = { screens.tap("edit limit") { o -> screens.boundsOf(o, "Лимит заправки")?.let { title ->
            screens.clickables(o).firstOrNull { it.texts().isEmpty() && it.boundsInRoot.center.y in title.top..title.bottom }
        } } }
        edit()
        screens.click("Существующий лимит")
        screens.click("Лимит не задан")
        screens.idleUntil({ "limit untied" }) { session.backend.got("DELETE", "trucks/truck-1/individual-limits").isNotEmpty() }
        screens.seen("Лимит отвязан")

        edit()
        screens.click("Создание лимита")
        screens.seen("Количество литров")
        type(main, "Количество литров", "200")
        screens.click("Сохранить")
        screens.seen("Остаток средств")
        val balance = session.backend.db()["accounts"].asJsonArray.first { it.asJsonObject["id"].asString == "fuel-1" }.asJsonObject["summaryBalance"].asDouble
        screens.seen(FormatUtils.formatPrice(balance)!!)
    }
}
