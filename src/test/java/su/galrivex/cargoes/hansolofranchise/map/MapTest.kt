/*
 * Exercises the map feature's view models directly, without views. It covers markers, categories
 * and search on MapViewModel and MapSearchViewModel, then the main filter screen, point details
 * and sending a point to trucks. Waits use the reports idleUntil, which returns a Boolean that
 * each test asserts. Checks made right after a call, with no wait, expect the view model to update
 * its state at once. Server-side effects are read from the backend's database, where points of
 * sale and sent notifications are stored as JSON.
 */
package su.galrivex.cargoes.hansolofranchise.map

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.core.enums.RecommendationType
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.map.filters.MapFiltersModel
import su.galrivex.cargoes.hansolofranchise.reports.idleUntil
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.map.MapViewModel
import su.galrivex.cargoes.hansolofranchise.ui.map.MapViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.map.data.GeoBox
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MapSearchStatus
import su.galrivex.cargoes.hansolofranchise.ui.map.details.PointOfSaleDetailsScreenState
import su.galrivex.cargoes.hansolofranchise.ui.map.details.PointOfSaleDetailsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.map.details.PointOfSaleDetailsViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.main.MainFilterScreenViewModel
import su.galrivex.cargoes.hansolofranchise.ui.map.search.MapSearchViewModel
import su.galrivex.cargoes.hansolofranchise.ui.map.search.MapSearchViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.map.share.SendPointOfSaleScreenState
import su.galrivex.cargoes.hansolofranchise.ui.map.share.SendPointOfSaleViewModel
import su.galrivex.cargoes.hansolofranchise.ui.map.share.SendPointOfSaleViewModelFactory

@RunWith(RobolectricTestRunner::class)
class MapTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /**
     * Reads a point of sale from the backend's database by id; first throws if no point has that
     * id.
     */
    private fun pos(id: String) = session.backend.db().getAsJsonArray("pointsOfSale").map { it.asJsonObject }.first { it["id"].asString == id }

    /** J80: markers of the visible box, narrowed by the chosen category. */
    @Test
    fun markersOfVisibleBoxAndCategory() {
        val vm = MapViewModelFactory().create(MapViewModel::class.java)
        vm.refreshPointsOfSaleFilters()
        assertTrue(idleUntil { vm.observeScreenState().value.serviceCategories.isNotEmpty() })
        vm.onGeoBoxChanged(GeoBox(latNorth = 60.1, latSouth = 59.8, lonEast = 30.5, lonWest = 30.2))
        // List equality makes order part of the check: pos-1, then pos-2, for this box.
        assertTrue(idleUntil { vm.observeMarkers().value.markers.map { it.id } == listOf("pos-1", "pos-2") })

        vm.onServiceCategoryChanged("2")
        // With category 2 chosen, only pos-3 is left in the same box.
        assertTrue(idleUntil { vm.observeMarkers().value.markers.map { it.id } == listOf("pos-3") })
    }

    /** J80, J81: choosing the selected category again clears it; a blank query asks nothing. */
    @Test
    fun categoryToggleAndBlankQuery() {
        val vm = MapViewModelFactory().create(MapViewModel::class.java)
        vm.onServiceCategoryChanged("2")
        // Asserted without a wait, so selection updates state synchronously; the second call with
        // the same id clears it to null.
        assertEquals("2", vm.observeScreenState().value.serviceCategoryIdSelected)
        vm.onServiceCategoryChanged("2")
        assertEquals(null, vm.observeScreenState().value.serviceCategoryIdSelected)

        val search = MapSearchViewModelFactory().create(MapSearchViewModel::class.java)
        search.onSearchQueryChanged("  ")
        assertEquals(MapSearchStatus.Blank, search.observeScreenFlow().value.searchStatus)
        // A query of spaces sets Blank and makes no geocoding request.
        assertTrue(session.backend.calls().none { it["path"].asString.contains("geocode") })
    }

    /** J81: a query finds points of sale and addresses. */
    @Test
    fun searchFindsPointsAndAddresses() {
        val vm = MapSearchViewModelFactory().create(MapSearchViewModel::class.java)
        vm.onSearchQueryChanged("Трасса М-11")
        // Only the number of items is checked: two for the first query, and one after that query
        // is replaced.
        assertTrue(idleUntil { vm.observeScreenFlow().value.searchItems.size == 2 })
        vm.onSearchQueryChanged("Москва")
        assertTrue(idleUntil { vm.observeScreenFlow().value.searchItems.size == 1 })
    }

    /** J82: the main filter screen loads and a toggle reaches the shared filters. */
    @Test
    fun mainFilterToggle() {
        val vm = MainFilterScreenViewModel.Factory().create(MainFilterScreenViewModel::class.java)
        // onTryAgain starts the load whose end the wait then sees.
        vm.onTryAgain()
        assertTrue(idleUntil { !vm.screenStateFlow.value.isLoading })
        assertFalse(vm.screenStateFlow.value.isError)
        vm.toggleByRecommendedPoints()
        // The toggle is seen in the shared MapFiltersModel from provideModel, not only in this
        // view model's state.
        assertTrue(provideModel<MapFiltersModel>().selectedFilters.isOnlyRecommended)
        assertFalse(vm.screenStateFlow.value.isFiltersEmpty)
    }

    /** J83: details load; availability and recommendation changes reach the server. */
    @Test
    fun pointDetailsAndSettings() {
        val vm = PointOfSaleDetailsViewModelFactory("pos-2", null, false).create(PointOfSaleDetailsViewModel::class.java)
        assertTrue(idleUntil { vm.observeScreenState().value is PointOfSaleDetailsScreenState.Success })
        // Each change is checked in the backend's stored point before the next change is made.
        vm.setAvailablePoint(false)
        assertTrue(idleUntil { !pos("pos-2")["clientEnabled"].asBoolean })
        vm.setRecommendationPoint(true)
        assertTrue(idleUntil { pos("pos-2")["recommendationStatus"].asJsonObject["status"].asString == RecommendationType.Recommended.name })
    }

    /** J83: availability and then recommendation changed at once both reach the server and the details, with no loader left on. */
    @Test
    fun pointSettingsChangedAtOnce() {
        val vm = PointOfSaleDetailsViewModelFactory("pos-2", null, false).create(PointOfSaleDetailsViewModel::class.java)
        assertTrue(idleUntil { vm.observeScreenState().value is PointOfSaleDetailsScreenState.Success })
        // Both changes are made back to back with no wait, so the second starts while the first
        // may still be running.
        vm.setAvailablePoint(false)
        vm.setRecommendationPoint(true)
        assertTrue(idleUntil { pos("pos-2")["recommendationStatus"].asJsonObject["status"].asString == RecommendationType.Recommended.name })
        // Checked once the recommendation is stored; by then the availability change must be
        // stored as well.
        assertFalse(pos("pos-2")["clientEnabled"].asBoolean)
        // The state must show both new values with neither setting's loader on.
        assertTrue(idleUntil {
            (vm.observeScreenState().value as PointOfSaleDetailsScreenState.Success).data.let {
                !it.isPointAvailable && it.isRecommended && !it.showLoaderForPointAvailableSetting && !it.showLoaderForRecommendationPointSetting
            }
        })
    }

    /** J84: a point is sent to the chosen trucks; with nothing chosen nothing is sent and no loader is left on. */
    @Test
    fun sendPointToDrivers() {
        val vm = SendPointOfSaleViewModelFactory("pos-1").create(SendPointOfSaleViewModel::class.java)
        assertTrue(idleUntil { vm.observeScreenState().value == SendPointOfSaleScreenState.Success })
        vm.onSendNotificationClicked()
        // With no truck chosen, the click changes nothing: the loader stays off and the database
        // holds no notification list.
        assertFalse(vm.observeSendingLoader().value)
        assertEquals(null, session.backend.db()["_pointNotifications"])

        // Choosing the first loaded truck lets the next send go out.
        vm.onSelectedTruck(vm.originTrucks.first().id)
        vm.onSendNotificationClicked()
        // Exactly one notification is stored for the single chosen truck.
        assertTrue(idleUntil { session.backend.db()["_pointNotifications"]?.asJsonArray?.size() == 1 })
    }

    /** J84: a send started, the truck unchosen while it runs and send tapped again: no loader is left on. */
    @Test
    fun sendAgainWithNothingChosenLeavesNoLoader() {
        val vm = SendPointOfSaleViewModelFactory("pos-1").create(SendPointOfSaleViewModel::class.java)
        assertTrue(idleUntil { vm.observeScreenState().value == SendPointOfSaleScreenState.Success })
        val truck = vm.originTrucks.first().id
        vm.onSelectedTruck(truck)
        vm.onSendNotificationClicked()
        // The loader turns on as soon as a send starts.
        assertTrue(vm.observeSendingLoader().value)
        // Choosing the same truck again unchooses it while the first send is running.
        vm.onSelectedTruck(truck)
        vm.onSendNotificationClicked()
        // The second send, with nothing chosen, must turn the loader off at once.
        assertFalse(vm.observeSendingLoader().value)
    }
}
