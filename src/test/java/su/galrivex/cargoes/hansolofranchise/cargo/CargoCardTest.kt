/*
 * Covers the cargo card in two ways: through the full app UI, by tapping a cargo in the search tab
 * and reading the card's list, and through CargoViewModel alone. The two top-level helpers are
 * also used by other tests in the package. called searches the session backend's call log, and
 * openCardFromSearch navigates a running AppScreens to a card. UI tests must call app.start before
 * navigating, and close runs after each test. View-model tests skip the app and wait on
 * screenStateFlow.
 */
package su.galrivex.cargoes.hansolofranchise.cargo

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoBlockState
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoFragment
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoScreenState
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoViewModel
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoViewModelFactory

/**
 * Matches on exact string equality of both method and path, so callers must write the path as the
 * backend log records it, as in "api/v1/...".
 */
fun SignedInSession.called(method: String, path: String) =
    backend.calls().any { it["method"].asString == method && it["path"].asString == path }

/** Opens the search tab and taps the cargo [number] in its list, as a user does; returns the list of the cargo card that opens. */
fun AppScreens.openCardFromSearch(number: String): RecyclerView {
    // Expects the dashboard as the current destination, so this must follow app.start.
    at(R.id.dashboardFragment)
    // Setting selectedItemId acts like a tap on that bottom bar item and runs its navigation.
    main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.searchFragment
    seen(number)
    // Finds the first TextView whose text equals number and walks up its parent chain to the view
    // with id list_item. It clicks that row rather than the text. first throws if no such text or
    // ancestor exists.
    generateSequence(all(main.window.decorView).first { it is TextView && it.text == number }) { it.parent as? View }.first { it.id == R.id.list_item }.performClick()
    // Destination fragments live in the nav host's child fragment manager, where
    // primaryNavigationFragment is the screen now shown.
    val screens = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager
    idleUntil({ "cargo card" }) { screens.primaryNavigationFragment is CargoFragment }
    return screens.primaryNavigationFragment!!.requireView().findViewById(R.id.list)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class CargoCardTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private val app = AppScreens(session)

    @After
    fun close() = app.close()

    /**
     * Waits until the screen state is Success and its block state is Success too, so callers act
     * on a fully loaded card.
     */
    private fun open(id: String): CargoViewModel {
        val vm = CargoViewModelFactory(id).create(CargoViewModel::class.java)
        idleUntil { (vm.screenStateFlow.value as? CargoScreenState.Success)?.state == CargoBlockState.Success }
        return vm
    }

    /** J34: a cargo tapped in the search list opens its card, which counts a visit and, with no offer sent, shows its trailer volume with one unit, its cost and "take the cargo". */
    @Test
    fun opensCargoCard() {
        app.start()
        val list = app.openCardFromSearch("Г-1001")
        app.idleUntil({ "trailer volume in ${app.texts(app.all(list))}" }) { "82 м³" in app.texts(app.all(list)) }
        // Scrolls to the last item on each poll because RecyclerView binds only the rows on
        // screen. Texts near the end, such as the take-cargo button, exist only after scrolling.
        app.idleUntil({ "cost in ${app.texts(app.all(list))}" }) { list.scrollToPosition(list.adapter!!.itemCount - 1); "Взять груз" in app.texts(app.all(list)) }
        assertTrue("Стоимость" in app.texts(app.all(list)))
        // Passes when the proposal cost view is absent or not shown.
        assertFalse(list.findViewById<View>(R.id.proposal_cost_text)?.isShown == true)
        assertTrue(session.called("POST", "api/v1/cargoes/available/cargo-1/visits"))
    }

    /** J35: a price offer reaches the backend and is reported as sent. */
    @Test
    fun sendsPriceOffer() {
        val vm = open("cargo-1")
        vm.onOfferPriceButtonClicked()
        vm.onProposedCostChanged("55000")
        vm.onSendOfferButtonClicked()
        var event: CargoScreenEvent? = null
        // tryReceive yields null on an empty channel, and ?: event keeps the last event received.
        // Polling stops once that event is a ShowOfferSentEvent.
        idleUntil { event = vm.screenEventsChannel.tryReceive().getOrNull() ?: event; event is CargoScreenEvent.ShowOfferSentEvent }
        // The 55000 typed as the proposed cost must come back as costWithVat, within 1.0.
        assertEquals(55000.0, (event as CargoScreenEvent.ShowOfferSentEvent).data.costWithVat!!, 1.0)
    }
}
