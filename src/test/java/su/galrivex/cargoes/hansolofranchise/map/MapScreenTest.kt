/*
 * Runs the whole app as a carrier with native graphics and reads the map screen back from its
 * views. Placemark ids come from the map view's clustered collections, and the search field comes
 * from the visible Compose semantics. openMap seeds the saved camera, waits for the dashboard,
 * switches to the map tab and waits for the seeded points. reload pairs a user action with the
 * count of points-of-sale requests, so each step waits for a new load before it reads markers.
 * Results are intersected with the seed ids, so other markers do not affect the asserts.
 */
package su.galrivex.cargoes.hansolofranchise.map

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.map.MapFragment
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MarkerData
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class MapScreenTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)
    private val screens = AppScreens(session)

    @After
    fun closeApp() = screens.close()

    /**
     * Yields an empty list while no map view exists; only ClusterizedPlacemarkCollection children
     * are searched, so placemarks added elsewhere are not seen.
     */
    private fun placemarks(): List<PlacemarkMapObject> = screens.views().filterIsInstance<MapView>().firstOrNull()?.mapWindow?.map?.mapObjects?.objects.orEmpty()
        .filterIsInstance<ClusterizedPlacemarkCollection>().flatMap { it.placemarks }

    /**
     * The userData of every placemark is cast to MarkerData; the set drops duplicate ids.
     */
    private fun markers() = placemarks().map { (it.userData as MarkerData).id }.toSet()

    /**
     * Takes unmerged semantics nodes from the visible Compose roots and picks the first that
     * accepts SetText; the result is null until the search screen has composed.
     */
    private fun searchField() = screens.views().filter { it.isShown }.filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull { SemanticsActions.SetText in it.config }

    private fun posts() = session.backend.calls().count { it["path"].asString == "api/v1/multiservice/points-of-sale" }

    /** Opens the map tab where the seed's points of sale are (the camera the map saved last); the fuel-station chip is chosen at start. */
    private fun openMap() {
        // Written before start so the map opens on the saved camera over the seeded points.
        KeyValueStore.set("latitude", 57.3)
        KeyValueStore.set("longitude", 34.0)
        KeyValueStore.set("zoomLevel", 6.0)
        screens.start()
        // Waiting for the seeded request's text shows that the dashboard has loaded before the tab
        // is switched.
        screens.seen("П-2001")
        screens.main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.mapFragment
        screens.at(R.id.mapFragment)
        screens.idleUntil({ "markers ${markers()}" }) { markers().containsAll(setOf("pos-1", "pos-2")) }
    }

    /** Waits for the reload that [action] starts and returns the markers it leaves on the map. */
    private fun reload(action: () -> Unit): Set<String> {
        val before = posts()
        action()
        // The count is taken before the action, so only a load that the action started ends this
        // wait; markers are then awaited separately from the request.
        screens.idleUntil({ "reload" }) { posts() > before }
        screens.idleUntil({ "markers ${markers()}" }) { markers().isNotEmpty() }
        return markers()
    }

    /** J82, J80: a brand filter and the fuel-station chip tapped and tapped again each reload the map's markers: fuel stations, then all points. */
    @Test
    fun brandFilterAndChipAgainReloadMarkers() {
        openMap()
        val seed = setOf("pos-1", "pos-2", "pos-3")
        // Intersecting with the seed ignores markers outside it; the chip chosen at start leaves
        // two of the three seeded points.
        assertEquals(setOf("pos-1", "pos-2"), markers() intersect seed)
        // The map fragment is the primary navigation fragment of the nav host's child manager; the
        // cast fails if another screen is current.
        val map = screens.main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as MapFragment
        map.onMapButtonClicked("filtersClicked")
        screens.at(R.id.mapFiltersFragment)
        screens.click("Бренд")
        screens.click("Партнёр")
        screens.click("Готово")
        // Only the second tap on the done button is wrapped in reload, because the load is
        // expected to start from that tap; with the brand chosen, one seeded point remains.
        assertEquals(setOf("pos-1"), reload { screens.click("Готово") } intersect seed)
        screens.at(R.id.mapFragment)

        // Repeated three times, so a chip that reloads on the first taps but not on later ones
        // fails the test.
        repeat(3) {
            assertEquals(setOf("pos-1", "pos-3"), reload { screens.click("АЗС") } intersect seed)
            assertEquals(setOf("pos-1"), reload { screens.click("АЗС") } intersect seed)
        }
    }

    /** J80: service categories that come without an id are shown as chips beside the others. */
    @Test
    fun categoriesWithoutIdShown() {
        // asList returns a view backed by the seeded array, so inserting at index 0 puts the two
        // categories without an id first in the stored list.
        session.backend.db().getAsJsonObject("posFilters").getAsJsonArray("serviceCategories").asList().addAll(0, listOf(
            JsonParser.parseString("""{"name": "Мойка", "categoryCode": "CarWash"}"""),
            JsonParser.parseString("""{"name": "Мотель", "categoryCode": "Motel"}"""),
        ))
        openMap()
        screens.seen("Мойка")
        screens.seen("Мотель")
    }

    /** J81, J83, J84: a point found by the map's search, shown with its distance, is sent from its details to the chosen truck's driver, and the details say so. */
    @Test
    fun sendPointToChosenTruck() {
        openMap()
        (screens.main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as MapFragment).onMapButtonClicked("searchClicked")
        screens.at(R.id.mapSearchFragment)
        screens.idleUntil({ "search field" }) { searchField() != null }
        // Invokes the field's SetText action directly with the query instead of typing it.
        searchField()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Партнёр"))
        // The result is shown with its distance, and tapping that text opens the point's details.
        screens.seen("1.5 км")
        screens.click("1.5 км")
        screens.click("Поделиться")
        screens.click("В приложение Мультисервис")
        screens.at(R.id.sendPointOfSaleFragment)
        // The truck picker is reached by clicking below its label.
        screens.clickBelow("Тягач для отправки")
        screens.click("А123ВС77")
        screens.click("Готово")
        screens.click("Отправить")
        screens.seen("Точка отправлена")
        // single fails unless exactly one notification was stored, so a duplicate send is caught.
        val sent = session.backend.db().getAsJsonArray("_pointNotifications").single().asJsonObject
        assertEquals("pos-1", sent["pointId"].asString)
        assertEquals("truck-1", sent.getAsJsonArray("truckIds").single().asString)
        // The loader must be off once the confirmation is shown.
        assertFalse(screens.loaderShown())
    }
}
