package su.galrivex.cargoes.hansolofranchise.cargo

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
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
class AuctionCardTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private val app = AppScreens(session)

    @After
    fun close() = app.close()

    /** Types [stake] into the auction screen's stake field. */
    private fun type(stake: String) = app.views().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(stake))

    /** J34, J36: the auction cargo's card shows its auction controls; a stake below the minimal one is refused on the auction screen, a stake within the bounds is made and the app returns to the card. */
    @Test
    fun cardOpensAuctionAndStakes() {
        app.start()
        val list = app.openCardFromSearch("Г-1003")
        app.idleUntil({ "auction controls in ${app.texts(app.all(list))}" }) { list.scrollToPosition(list.adapter!!.itemCount - 1); "Сделать ставку" in app.texts(app.all(list)) }
        app.click("Сделать ставку")
        app.at(R.id.auctionFragment)
        app.seen("Отправить")
        type("50000")
        app.click("Отправить")
        app.seen("Ставка должна быть от 84 000 до 102 000 ₽")
        type("100800")
        app.click("Отправить")
        app.at(R.id.cargoFragment)
        val stake = session.backend.db()["cargos"].asJsonArray[2].asJsonObject["auctionInfo"].asJsonObject["stake"].asJsonObject
        assertEquals(5, stake["count"].asJsonObject["value"].asInt)
    }
}
