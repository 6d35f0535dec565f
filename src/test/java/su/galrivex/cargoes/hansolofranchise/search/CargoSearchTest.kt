/*
 * Tests the cargo search screens for a carrier session: the All cargos list, the filters screen
 * with its live count and tracking, and My trades. Each test builds its view model from a factory
 * and polls its flows with idleUntil. Filter events are read from screenEventChannel with
 * tryReceive after a wait for the channel to hold something. Effects outside the view model are
 * confirmed through the backend's calls() or the shared CargosFiltersModel.
 */
package su.galrivex.cargoes.hansolofranchise.search

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.filters.CargosFiltersModel
import su.galrivex.cargoes.hansolofranchise.reports.idleUntil
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.search.cargos.CargosScreenState
import su.galrivex.cargoes.hansolofranchise.ui.search.cargos.CargosViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.cargos.CargosViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.search.filters.FiltersScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.search.filters.FiltersScreenState
import su.galrivex.cargoes.hansolofranchise.ui.search.filters.FiltersViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.filters.FiltersViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.search.filters.FoundCargosCountState
import su.galrivex.cargoes.hansolofranchise.ui.search.my_trades.MyTradesScreenState
import su.galrivex.cargoes.hansolofranchise.ui.search.my_trades.MyTradesViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.my_trades.MyTradesViewModelFactory

@RunWith(RobolectricTestRunner::class)
class CargoSearchTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /**
     * Gives the cargo ids for a Success state and null for any other state, so waits can poll it.
     */
    private fun CargosViewModel.ids() = (screenStateFlow.value as? CargosScreenState.Success)?.data?.cargos?.map { it.id }

    /** J21: All cargos loads the first page of 16; choosing a loading site reloads it filtered. */
    @Test
    fun browseCargos() {
        val vm = CargosViewModelFactory().create(CargosViewModel::class.java)
        assertTrue(idleUntil { vm.ids()?.size == 5 })
        // The last list request to api/v1/cargoes/available must carry "to":16 in its body, the
        // page bound of the first request.
        assertTrue(session.backend.calls().last { it["path"].asString == "api/v1/cargoes/available" }["body"].asString.contains("\"to\":16"))

        vm.onLoadingSitesChanged(setOf(Site("msk", "Москва")))
        // Москва as loading site must leave cargo-1 and cargo-2, in that order.
        assertTrue(idleUntil { vm.ids() == listOf("cargo-1", "cargo-2") })
    }

    /** J22: filters show the live count, refuse to track empty filters, track and apply set ones. */
    @Test
    fun editFilters() {
        val vm = FiltersViewModelFactory().create(FiltersViewModel::class.java)
        // With no filter set, tracking must be refused with the empty-subscription error event.
        vm.onTrackButtonClicked()
        idleUntil { !vm.screenEventChannel.isEmpty }
        assertEquals(FiltersScreenEvent.ShowEmptySubscriptionCreatingErrorEvent, vm.screenEventChannel.tryReceive().getOrNull())

        vm.onLoadingSitesChanged(setOf(Site("spb", "Санкт-Петербург")))
        // Choosing Санкт-Петербург must bring the live count to exactly 1.
        assertTrue(idleUntil { vm.countStateFlow.value == FoundCargosCountState.Count(1) })
        vm.onTrackButtonClicked()
        vm.onShowButtonClicked()
        // Reads two events and waits before each one. Their order is not checked, which is why
        // they are compared as a set. If one never arrives, getOrNull gives null and the set check
        // fails.
        val events = generateSequence { idleUntil { !vm.screenEventChannel.isEmpty }; vm.screenEventChannel.tryReceive().getOrNull() }.take(2).toList()
        assertEquals(setOf(FiltersScreenEvent.ShowSubscriptionCreatedMessageEvent, FiltersScreenEvent.NavigateToSearchEvent), events.toSet())
        // Showing the results must copy the filters into the shared CargosFiltersModel, whose
        // loading sites must now be Санкт-Петербург alone.
        assertEquals(setOf(Site("spb", "Санкт-Петербург")), provideModel<CargosFiltersModel>().cargosFiltersFlow.value.loadingSites)
    }

    /** J22: a weight bound dropped by reset stays dropped when a capacity bound is set after it. */
    @Test
    fun resetClearsWeightBeforeCapacityEdit() {
        val vm = FiltersViewModelFactory().create(FiltersViewModel::class.java)
        // Sets a lower weight bound of 20.0 and no upper bound.
        vm.onCargoWeightChanged(20.0, null)
        vm.onResetButtonClicked()
        vm.onCargoCapacityChanged(null, 80.0)
        val filters = (vm.screenStateFlow.value as FiltersScreenState.Filters).data.cargosFilters
        // After the reset and a capacity bound of 80.0 the filters must read cargoWeightFrom null
        // and capacityTo 80.0, so the capacity edit has to start from the reset filters.
        assertEquals(listOf(null, 80.0), listOf(filters.cargoWeightFrom, filters.capacityTo))
    }

    /** J27: My trades lists the auctions the carrier takes part in. */
    @Test
    fun myTrades() {
        val vm = MyTradesViewModelFactory().create(MyTradesViewModel::class.java)
        assertTrue(idleUntil { vm.screenStateFlow.value is MyTradesScreenState.Success })
        // cargo-3 must be the only auction listed for this carrier.
        assertEquals(listOf("cargo-3"), (vm.screenStateFlow.value as MyTradesScreenState.Success).data.cargos.map { it.id })
    }
}
