package su.galrivex.cargoes.hansolofranchise.cargo

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.obligatory_cargo.reject.ObligatoryCargoRejectDialogFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.obligatory_cargo.reject.ObligatoryCargoRejectScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.obligatory_cargo.reject.ObligatoryCargoRejectViewModel
import su.galrivex.cargoes.hansolofranchise.ui.obligatory_cargo.reject.ObligatoryCargoRejectViewModelFactory
import su.galrivex.cargoes.hansolofranchise.utils.shared_preferences.GeneralSharedPreference
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class AfterRequestTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private val app = AppScreens(session)

    @After
    fun close() = app.close()

    /** Scrolls the shown lists to their ends until [text] is on the screen. */
    private fun scrollTo(text: String) = app.idleUntil({ "'$text' in ${app.texts()}" }) {
        app.views().filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
        text in app.texts()
    }

    /** Takes a cargo as a user does: [open] brings its request form (by default "Взять груз" on Г-1001's card in the search tab), a truck picked on the form, the SMS code; ends on the success screen. */
    private fun takeCargo(open: () -> Unit = { app.openCardFromSearch("Г-1001"); scrollTo("Взять груз"); app.click("Взять груз") }) {
        session.backend.db()["users"].asJsonArray[0].asJsonObject.run { addProperty("_news", true); add("_rated", JsonObject().apply { addProperty("AppRating", "skipped") }) }
        GeneralSharedPreference.isShowCaseWatched = true   // the search tab's showcase was seen before
        app.start()
        open()
        scrollTo("Тягач")
        app.tapView("Тягач")
        app.tapView("А123ВС77 / КАМАЗ 5490")
        app.tapView("Применить")
        scrollTo("Оформить заявку")
        app.tapView("Оформить заявку")
        app.at(R.id.cargoRequestVerificationFragment)
        app.main.findViewById<TextView>(R.id.codeEdit).text = session.backend.lastCode(SignedInSession.CARRIER)
        app.tapView("Подтвердить")
        app.at(R.id.cargoRequestSuccessFragment)
    }

    /** "Вернуться к поиску" leaves the taken cargo's screens: back from the search leaves the app, as from the search tab, instead of showing them again. */
    private fun returnToSearch() {
        app.tapView("Вернуться к поиску")
        app.at(R.id.searchFragment)
        app.seen("Г-1002")
        app.main.onBackPressedDispatcher.onBackPressed()
        app.idleUntil({ "app left, at ${app.nav.currentDestination}" }) { app.main.isFinishing }
    }

    /** J39, J40: with the fuel service not connected, the success screen of the obligatory request П-2009 taken from "Мои перевозки" offers its discount for the route (the app gives its length in metres); "Вернуться к поиску" leaves the request, though search was never opened. */
    @Test
    fun offersFuelDiscount() {
        takeCargo {
            app.seen("П-2001")   // the dashboard
            app.main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.transportationsTabsFragment
            app.tapView("П-2009")
        }
        app.seen("Получите скидку до 574 ₽ на топливо")
        returnToSearch()
    }

    /** J39: the discount's "Подробнее" sends a request for the multiservice; "Вернуться к поиску" on "request sent" leaves the request too. */
    @Test
    fun multiserviceRequestReturnsToSearch() {
        takeCargo()
        app.tapView("Подробнее")
        scrollTo("Оставить заявку")
        app.tapView("Оставить заявку")
        app.at(R.id.multiserviceRequestSentFragment)
        returnToSearch()
    }

    /** J40: an obligatory cargo is rejected. */
    @Test
    fun rejectsObligatoryCargo() {
        val vm = ObligatoryCargoRejectViewModelFactory(ObligatoryCargoRejectDialogFragmentArgs("tr-9")).create(ObligatoryCargoRejectViewModel::class.java)
        val event = vm.screenEventsFlow.firstEvent()
        vm.onConfirmButtonClicked()
        idleUntil { event() == ObligatoryCargoRejectScreenEvent.Rejected }
        assertTrue(session.called("POST", "api/v1/cargoes/obligatory/tr-9/reject"))
    }

    /** J40: a reject that the backend refuses (П-2009 is gone there) shows its error on closing. */
    @Test
    fun showsRejectError() {
        session.backend.db()["users"].asJsonArray[0].asJsonObject.addProperty("_news", true)
        app.start()
        app.seen("П-2001")
        app.main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.transportationsTabsFragment
        app.tapView("П-2009")
        scrollTo("Отказаться")
        app.tapView("Отказаться")
        app.at(R.id.obligatoryCargoRejectDialogFragment)
        app.seen("Отмена")
        session.backend.db()["obligatory"].asJsonArray.remove(0)
        app.views().filterIsInstance<ProgressingButton>().first { it.id == R.id.confirm_button && it.isShown }.button.performClick()
        app.seen("obligatory tr-9 not found")
    }
}
