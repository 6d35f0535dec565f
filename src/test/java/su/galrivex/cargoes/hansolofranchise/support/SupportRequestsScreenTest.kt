package su.galrivex.cargoes.hansolofranchise.support

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class SupportRequestsScreenTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)
    private val screens = AppScreens(session)

    @After
    fun closeApp() = screens.close()

    private fun composeRoots() = screens.views().filter { it.isShown }.filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }

    /** The top of the type-picker sheet's title while the sheet lies on the screen (a hidden sheet stays composed below its bottom edge). */
    private fun typeSheetTop() = composeRoots().firstNotNullOfOrNull { o -> screens.boundsOf(o, "Тема обращения")?.top?.takeIf { it < o.view.height } }

    /** Waits for the list, the create screen gone, to show [request]. */
    private fun listShown(request: String) =
        screens.idleUntil({ "list with '$request' in ${screens.texts()}" }) { screens.texts().let { "Комментарий" !in it && request in it } }

    private fun chooseType(type: String) {
        // the add button: the lowest control without words on the screen (the hidden sheet's close button lies below it)
        screens.tap("add button") { o ->
            o.semanticsOwner.getAllSemanticsNodes(true).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }
                .filter { it.boundsInRoot.bottom <= o.view.height }.maxByOrNull { it.boundsInRoot.bottom }
        }
        // the type is tapped once the sheet has come up and stopped
        var top: Float? = null
        screens.idleUntil({ "type picker open" }) { val now = typeSheetTop(); (now != null && now == top).also { top = now } }
        screens.click(type)
        screens.seen("Комментарий")
    }

    /** Starts the app and opens the partners' support requests from the dashboard's support tile, as a user does. */
    private fun openRequestsFromDashboard() {
        session.backend.db().getAsJsonArray("users")[0].asJsonObject.addProperty("_news", true)
        screens.start()
        screens.seen("П-2001")
        // the support tile is the dashboard's last: scroll the dashboard down to it
        composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.first { SemanticsProperties.VerticalScrollAxisRange in it.config }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f)
        screens.click("Служба поддержки")
        screens.tapView("Поддержка партнёров")
        screens.seen("Не пришла оплата по заявке П-2003")
    }

    /** J57: backing out of the create screen, and creating a request, each come back to the list with the type picker closed; the request goes with the type's value. */
    @Test
    fun listComesBackWithoutTypePicker() {
        openRequestsFromDashboard()

        chooseType("Другое")
        screens.main.onBackPressedDispatcher.onBackPressed()
        listShown("Не пришла оплата по заявке П-2003")
        assertEquals("type picker after backing out", null, typeSheetTop())

        chooseType("Техническая проблема")
        composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ошибка в приложении"))
        screens.click("Отправить")
        listShown("Ошибка в приложении")
        assertEquals("type picker after the request is created", null, typeSheetTop())
        val created = session.backend.calls().last { it["method"].asString == "POST" && it["path"].asString == "api/v1/support/requests" }
        assertEquals("type sent for the request", "Technical", JsonParser.parseString(created["body"].asString).asJsonObject["type"].asString)
    }

    /** Back on the requests list, the first screen of the requests, leaves them for the screen they were opened from. */
    @Test
    fun backOnListLeavesRequests() {
        openRequestsFromDashboard()

        screens.main.onBackPressedDispatcher.onBackPressed()
        screens.idleUntil({ "requests left, at ${screens.nav.currentDestination}" }) { screens.nav.currentDestination?.id != R.id.supportRequestsFragment }
        screens.seen("Поддержка партнёров")
    }
}
