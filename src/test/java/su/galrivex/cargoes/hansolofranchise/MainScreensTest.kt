package su.galrivex.cargoes.hansolofranchise

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthMode
import su.galrivex.cargoes.hansolofranchise.cargo.openCardFromSearch
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.settings.DashboardSettingsFragment
import su.galrivex.cargoes.hansolofranchise.utils.shared_preferences.GeneralSharedPreference

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class MainScreensTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private val screens = AppScreens(session)

    @After
    fun closeApp() = screens.close()

    /** J01, J15: a signed-in carrier starts the app and gets the dashboard with the seed's transportations. */
    @Test
    fun signedInStartShowsDashboard() {
        screens.start()
        screens.at(R.id.dashboardFragment)
        screens.seen("П-2001")
    }

    /** J41, J21, J80, J69, J70, J90: the bottom-navigation tabs open their screens with the seed's data; the dashboard opens my resources and the profile. */
    @Test
    fun bottomNavigationOpensTopScreens() {
        session.backend.db()["users"].asJsonArray[0].asJsonObject.addProperty("_news", true)   // no news offer kept in the dashboard tab
        val main = screens.start()
        screens.seen("П-2001")
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        mapOf(R.id.transportationsTabsFragment to "П-2001", R.id.searchFragment to "Г-1001", R.id.mapFragment to "Стоянки",
            R.id.myParkFragment to "Техобслуживание КАМАЗ 5490", R.id.dashboardFragment to "П-2001").forEach { (tab, text) ->
            bar.selectedItemId = tab
            screens.at(tab)
            screens.seen(text)
        }
        screens.click("Мой парк")
        screens.at(R.id.userResourcesFragment)
        screens.seen("Volvo FH")
        bar.selectedItemId = R.id.dashboardFragment
        screens.seen("П-2001")
        screens.click("Профиль")
        screens.at(R.id.user_profile_fragment)
        screens.seen("Петров")
    }

    /** J41, J34: a tab keeps the screen opened in it while another tab is shown; tapping the current tab again returns it to its root. */
    @Test
    fun tabKeepsItsScreenAcrossTabSwitch() {
        GeneralSharedPreference.isShowCaseWatched = true   // the search tab's showcase was seen before
        session.backend.db()["users"].asJsonArray[0].asJsonObject.run { addProperty("_news", true); add("_rated", JsonObject().apply { addProperty("AppRating", "skipped") }) }
        screens.start()
        screens.openCardFromSearch("Г-1001")
        val bar = screens.main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        bar.selectedItemId = R.id.dashboardFragment
        screens.seen("П-2001")
        bar.selectedItemId = R.id.searchFragment
        screens.at(R.id.cargoFragment)
        bar.selectedItemId = R.id.searchFragment
        screens.at(R.id.searchFragment)
    }

    /** J16: a carrier with the fuel account and no business account view finds the balance tile in the dashboard settings. */
    @Test
    fun dashboardSettingsOfferBalanceTile() {
        val c = "79000000005"
        session.backend.db()["users"].asJsonArray[2].asJsonObject.addProperty("_news", true)
        runBlocking { session.auth.requestVerificationCode(c); session.auth.login(c, session.backend.lastCode(c)!!, AuthMode.Default) }
        screens.start()
        screens.click("Настройка главного экрана")
        screens.at(R.id.dashboardSettingsFragment)
        val settings = { (screens.main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as? DashboardSettingsFragment)?.view }
        screens.seen("Детали счёта") { settings()?.let { screens.all(it) }.orEmpty() }   // on the settings screen, not the dashboard
    }

    /** J01, J13, J43: a signed-in driver starts, skips the location request and sees the seed's trips on the dashboard and the trips tab. */
    @Test
    fun driverStartOpensTrips() {
        val d = SignedInSession.DRIVER
        runBlocking { session.auth.requestVerificationCode(d); session.auth.login(d, session.backend.lastCode(d)!!, AuthMode.Default) }
        val main = screens.start(driver = true)
        screens.seen("Р-3001")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.tripsTabsFragment
        screens.at(R.id.tripsTabsFragment)
        screens.seen("Р-3001")
    }
}
