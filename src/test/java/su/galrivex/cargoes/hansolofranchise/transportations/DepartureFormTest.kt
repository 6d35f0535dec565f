package su.galrivex.cargoes.hansolofranchise.transportations

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details.OperationDepartureStateViewHolder
import su.galrivex.cargoes.hansolofranchise.utils.shared_preferences.LocationTrackingPreferences
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class DepartureFormTest {

    @get:Rule val session = SignedInSession(SignedInSession.DRIVER)

    private val screens = AppScreens(session)

    @After
    fun closeApp() = screens.close()

    /** The location prompt's flag is kept by a singleton that outlives a test: a later driver start sees the prompt again, as on a fresh install. */
    @After
    fun showLocationPromptAgain() = LocationTrackingPreferences.saveNeedShowLocationTrackingRequest(true)

    /** The colour a toggle button shows in its present state. */
    private fun MaterialButton.shownColor() = backgroundTintList!!.getColorForState(drawableState, 0)

    /** J50, J52: a driver opens the trip from the dashboard's tile, reports the arrival at a point, then the departure on the form: both toggles answered and seen chosen, the form is sent and left behind; then the driver rates the point and lands on the list over the dashboard, with no trip copies between. */
    @Test
    fun departureIsSentFromTheForm() {
        val db = session.backend.db()
        // The driver has skipped the app-rating prompt and the news sheet before and has seen the trip.
        db.getAsJsonArray("users").map { it.asJsonObject }.first { it["phone"].asString == SignedInSession.DRIVER }
            .apply { add("_rated", JsonObject().apply { addProperty("AppRating", "skipped") }); addProperty("_news", true) }
        val details = db.getAsJsonArray("trips").map { it.asJsonObject }.first { it["id"].asString == "trip-1" }.getAsJsonObject("_details")
        details.addProperty("isViewed", true)   // the location prompt of a first view is another test's path
        val op = details.getAsJsonArray("operations")[0].asJsonObject
        val main = screens.start(driver = true)
        screens.at(R.id.dashboardFragment)
        screens.click("Р-3001")   // the trip tile under "Мои рейсы"
        screens.tapView(main.getString(R.string.button_notify_about_arrival))
        screens.idleUntil({ "arrival form" }) { main.findViewById<ProgressingButton>(R.id.notifyAboutButton)?.isShown == true }
        main.findViewById<ProgressingButton>(R.id.notifyAboutButton).button.performClick()
        screens.idleUntil({ "arrival sent" }) { op.has("factStart") }
        screens.at(R.id.requestDetailsTabsFragment)
        assertEquals(R.id.dashboardFragment, screens.nav.previousBackStackEntry?.destination?.id)   // back goes to the dashboard, not the trip before the arrival
        screens.tapView(main.getString(R.string.button_notify_about_departure))
        screens.at(R.id.transportationOperationDataInputFragment)
        screens.idleUntil({ "locking arm label" }) { main.findViewById<TextView>(R.id.lockingArmLabel)?.text == main.getString(R.string.label_locking_arm) }
        listOf(R.id.lockingArmNotInstalled, R.id.spaceBarsNotInstalled).forEach { id ->
            screens.idleUntil({ "toggle $id" }) { main.findViewById<View>(id)?.isShown == true }
            main.findViewById<View>(id).performClick()
        }
        assertNotEquals(main.findViewById<MaterialButton>(R.id.lockingArmInstalled).shownColor(), main.findViewById<MaterialButton>(R.id.lockingArmNotInstalled).shownColor())
        main.findViewById<ProgressingButton>(R.id.notifyAboutButton).button.performClick()
        screens.idleUntil({ "departure sent" }) { op.has("factEnd") }
        val equipment = op.getAsJsonObject("_departData").getAsJsonObject("additionalEquipment")
        assertEquals(false, equipment["lockingArmIsInstalled"].asBoolean)
        assertEquals(0, equipment["spaceBarsInstalledCount"].asInt)

        screens.at(R.id.ratingFragment)
        assertEquals(R.id.requestDetailsTabsFragment, screens.nav.previousBackStackEntry?.destination?.id)   // back goes to the trip, not the sent form
        screens.tap("the fifth star") { o -> screens.boundsOf(o, "Отлично")?.let { c -> screens.clickables(o).firstOrNull { it.boundsInRoot.bottom <= c.top && c.center.x in it.boundsInRoot.left..it.boundsInRoot.right } } }
        screens.click("Быстрая погрузка")
        screens.click("Опубликовать отзыв")
        screens.idleUntil({ "review sent" }) { op.getAsJsonObject("review")["criterion"]?.isJsonObject == true }
        assertEquals(5, op.getAsJsonObject("review")["criterion"].asJsonObject["points"].asInt)
        assertEquals("fast", op.getAsJsonObject("review")["criterion"].asJsonObject["selectedTags"].asJsonArray.single().asString)
        screens.at(R.id.tripsTabsFragment)
        assertEquals(R.id.dashboardFragment, screens.nav.previousBackStackEntry?.destination?.id)   // the list over the dashboard: back doesn't walk through the trip left behind
        main.onBackPressedDispatcher.onBackPressed()
        screens.at(R.id.dashboardFragment)
    }

    /** A driver with the rating prompt, the news sheet and the location prompt behind, and a trip whose points ask for temperatures, reports the arrival at the first point and opens its departure form; returns that point. */
    private fun openDepartureFormWithTemperatures(): JsonObject {
        val db = session.backend.db()
        db.getAsJsonArray("users").map { it.asJsonObject }.first { it["phone"].asString == SignedInSession.DRIVER }
            .apply { add("_rated", JsonObject().apply { addProperty("AppRating", "skipped") }); addProperty("_news", true) }
        db.getAsJsonObject("operationSettings").addProperty("hasTemperatureControl", true)
        val details = db.getAsJsonArray("trips").map { it.asJsonObject }.first { it["id"].asString == "trip-1" }.getAsJsonObject("_details")
        details.addProperty("isViewed", true)
        val op = details.getAsJsonArray("operations")[0].asJsonObject
        val main = screens.start(driver = true)
        screens.at(R.id.dashboardFragment)
        screens.click("Р-3001")
        screens.tapView(main.getString(R.string.button_notify_about_arrival))
        screens.idleUntil({ "arrival form" }) { main.findViewById<ProgressingButton>(R.id.notifyAboutButton)?.isShown == true }
        main.findViewById<ProgressingButton>(R.id.notifyAboutButton).button.performClick()
        screens.idleUntil({ "arrival sent" }) { op.has("factStart") }
        screens.at(R.id.requestDetailsTabsFragment)
        screens.tapView(main.getString(R.string.button_notify_about_departure))
        screens.at(R.id.transportationOperationDataInputFragment)
        return op
    }

    /** The trailer temperature field keeps only values within -99..+99: a pasted -150 is refused, and a whole value selected and overtyped is replaced; the departure sends the value the field shows. */
    @Test
    fun trailerTemperatureFieldKeepsValidValues() {
        val op = openDepartureFormWithTemperatures()
        val main = screens.main
        listOf(R.id.temperatureByTrailerWithMode, R.id.temperatureByDocumentNoRequirements).forEach { id ->
            screens.idleUntil({ "radio $id" }) { main.findViewById<View>(id)?.isShown == true }
            main.findViewById<View>(id).performClick()
        }
        screens.idleUntil({ "trailer temperature field" }) { main.findViewById<EditText>(R.id.temperatureByTrailerText)?.isShown == true }
        val field = main.findViewById<EditText>(R.id.temperatureByTrailerText)
        field.text.replace(0, field.text.length, "-150")   // pasted
        assertEquals("", field.text.toString())
        field.text.append("5")
        field.text.append("5")
        assertEquals("+55", field.text.toString())
        field.text.replace(0, field.text.length, "7")   // the whole value selected and overtyped
        assertEquals("+7", field.text.toString())
        listOf(R.id.lockingArmNotInstalled, R.id.spaceBarsNotInstalled).forEach { id ->
            screens.idleUntil({ "toggle $id" }) { main.findViewById<View>(id)?.isShown == true }
            main.findViewById<View>(id).performClick()
        }
        main.findViewById<ProgressingButton>(R.id.notifyAboutButton).button.performClick()
        screens.idleUntil({ "departure sent" }) { op.has("factEnd") }
        assertEquals(7.0, op.getAsJsonObject("_departData").getAsJsonObject("temperatureControlByTrailer")["temperature"].asDouble, 0.0)
    }

    /** J50: the trip's departure card offers to copy the point's coordinates; pulled to refresh once the point has none, the card no longer offers the old ones. */
    @Test
    fun departureCardDropsCopyWithoutRoutePoint() {
        val db = session.backend.db()
        db.getAsJsonArray("users").map { it.asJsonObject }.first { it["phone"].asString == SignedInSession.DRIVER }
            .apply { add("_rated", JsonObject().apply { addProperty("AppRating", "skipped") }); addProperty("_news", true) }
        val details = db.getAsJsonArray("trips").map { it.asJsonObject }.first { it["id"].asString == "trip-1" }.getAsJsonObject("_details")
        details.addProperty("isViewed", true)
        details.getAsJsonArray("operations")[0].asJsonObject.addProperty("factStart", "2027-01-05T10:00:00Z")   // arrived at the loading point
        screens.start(driver = true)
        screens.at(R.id.dashboardFragment)
        screens.click("Р-3001")
        screens.at(R.id.requestDetailsTabsFragment)
        fun card() = screens.views().filterIsInstance<RecyclerView>().filter { it.isShown }
            .flatMap { rv -> rv.children.filter { rv.getChildViewHolder(it) is OperationDepartureStateViewHolder } }.firstOrNull()
        fun copyShown() = card()?.findViewById<View>(R.id.coorinatesContainer)?.isShown
        screens.idleUntil({ "departure card with copy" }) { copyShown() == true }
        synchronized(session.backend) { details.getAsJsonObject("routeInfo").add("routePoints", JsonNull.INSTANCE) }
        val refresh = generateSequence(card()!!) { it.parent as? View }.filterIsInstance<SwipeRefreshLayout>().first()
        // The pull's spinner animation ends only when drawn, so its listener is called as the animation's end would.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        screens.idleUntil({ "refreshed departure card without copy" }) { copyShown() == false }
    }
}
