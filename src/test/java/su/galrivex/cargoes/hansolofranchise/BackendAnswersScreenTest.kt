package su.galrivex.cargoes.hansolofranchise

import androidx.navigation.NavController
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthMode
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsFragmentArgs

/** Screens that show what the stand-in backend answers, started signed in as MainScreensTest does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class BackendAnswersScreenTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private val screens = AppScreens(session)

    @After
    fun closeApp() = screens.close()

    private fun NavController.open(id: String, type: RequestType) =
        navigate(R.id.requestDetailsTabsFragment, RequestDetailsTabsFragmentArgs(id, "", type).toBundle())

    /** J34, J44, J52: the cargo card and a transportation show the route in km; a completed one shows its rating stars and no arrival banner. */
    @Test
    fun cardsShowRouteLengthAndRating() {
        screens.start()
        screens.seen("П-2001")
        screens.nav.navigate(MainNavigationDirections.actionToCargo("cargo-1", "Г-1001"))
        screens.seen("710 км")
        screens.nav.open("tr-3", RequestType.TRANSPORTATION)
        screens.seen("Ваш отзыв")
        screens.seen("710 км")
        assertFalse(screens.texts().any { "Сообщить о прибытии" in it })
    }

    /** J64, J68, J59: my finances from the dashboard; its payment schedule and the mono account open. */
    @Test
    fun myFinancesOpenScheduleAndMonoAccount() {
        screens.start()
        screens.seen("Мои финансы")
        screens.click("Мои финансы")
        screens.at(R.id.myFinancesFragment)
        screens.seen("Доступно без комиссии")
        screens.click("Доступно без комиссии")
        screens.idleUntil({ "payment schedule" }) { session.backend.calls().any { it["path"].asString == "api/v1/SingleAccount/w-business/payment-schedule" } }
        screens.nav.popBackStack(R.id.myFinancesFragment, false)
        screens.seen("Моносчёт Т-1")
        screens.click("Моносчёт Т-1")
        screens.at(R.id.fuelAccountDetailsFragment)
        screens.seen("Т-1")
    }

    /** J44, J53, J49, J50: an executing trip not viewed yet asks for location once, then shows its question and the arrival banner. */
    @Test
    fun driverTripShowsLocationPromptAndArrivalBanner() {
        val d = SignedInSession.DRIVER
        runBlocking { session.auth.requestVerificationCode(d); session.auth.login(d, session.backend.lastCode(d)!!, AuthMode.Default) }
        screens.start(driver = true)
        screens.nav.open("trip-1", RequestType.TRIP)
        screens.at(R.id.locationTrackingDialog)
        screens.nav.popBackStack()
        screens.seen("Сообщить о прибытии")
        screens.seen("Вы на месте погрузки?")
        val trip = session.backend.db().getAsJsonArray("trips").map { it.asJsonObject }.first { it["id"].asString == "trip-1" }
        assertTrue(trip["_details"].asJsonObject["isViewed"].asBoolean)
    }
}
