package su.galrivex.cargoes.hansolofranchise.accounts

import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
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
class FuelBuyerTest {

    /** The seed's fuel buyer (role ПокупательТоплива). */
    @get:Rule val session = SignedInSession("79000000006")

    private val app = AppScreens(session)

    @After
    fun close() = app.close()

    /** J15, J59, J61: the fuel buyer starts to its own tabs (dashboard, map, my park), opens its fuel account from the dashboard, both showing its balance to the kopeck, and reaches top-up through the account's "Пополнить". */
    @Test
    fun fuelAccountToppedUpFromItsScreen() {
        session.backend.db().getAsJsonArray("users")[5].asJsonObject.addProperty("_news", true)
        session.backend.db().getAsJsonArray("accounts")[0].asJsonObject.addProperty("summaryBalance", 512345.67)
        val bar = app.start().findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        app.at(R.id.dashboardFragment)
        val tabs = listOf(R.id.dashboardFragment, R.id.mapFragment, R.id.myParkFragment)
        app.idleUntil({ "fuel buyer tabs" }) { bar.isShown && bar.menu.children.filter { it.isVisible }.map { it.itemId }.toList() == tabs }
        app.seen("512 345,67 ₽")   // the balance tile, to the kopeck
        app.click("Договор № Т-1")
        app.at(R.id.fuelAccountDetailsFragment)
        app.seen("512\u00a0345,67")   // the account's current balance
        app.tapView("Пополнить")
        app.at(R.id.replenishmentSelectionDialog)
        app.seen("Банковской картой")
    }
}
