/*
 * Checks two search behaviours through their view models. First, sites chosen on the cargo list
 * are stored as history that the site picker offers and that reapplies them. Second, a favourite
 * request that the backend refuses yields an error snackbar and leaves the cargo unfavourited. The
 * history test links two view models only through the backend. The favourite test makes the
 * request fail by removing a stored cargo after it has been found.
 */
package su.galrivex.cargoes.hansolofranchise.search

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.auth.data.UserFeaturesRepositoryAuth
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.reports.idleUntil
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.SitesSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SiteType
import su.galrivex.cargoes.hansolofranchise.ui.search.by_number.CargosByNumberScreenEvent.ShowSnackbar
import su.galrivex.cargoes.hansolofranchise.ui.search.by_number.CargosByNumberViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.by_number.CargosByNumberViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.search.cargos.CargosScreenState
import su.galrivex.cargoes.hansolofranchise.ui.search.cargos.CargosViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.cargos.CargosViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.fragments.SitesSelectionScreenEvent.NavigateToCargosFilters
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.fragments.SitesSelectionScreenState.Received
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.view_models.SitesSelectionViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.view_models.SitesSelectionViewModelFactory
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /** J23: sites searched in All cargos come back as a history entry that picks them again. */
    @Test
    fun searchHistory() {
        val features: UserFeaturesRepositoryAuth by provideDependency()
        // User features are fetched up front, blocking until done, so the cargos view model starts
        // with them in place.
        runBlocking { features.updateUserFeatures() }
        val cargos = CargosViewModelFactory().create(CargosViewModel::class.java)
        // The initial load must succeed before the sites change, so the search below is the one
        // that filters by Kazan.
        idleUntil { cargos.screenStateFlow.value is CargosScreenState.Success }
        cargos.onLoadingSitesChanged(setOf(Site("kzn", "Казань")))
        // Exactly one cargo is expected for the Kazan loading site.
        idleUntil { (cargos.screenStateFlow.value as? CargosScreenState.Success)?.data?.cargos?.size == 1 }

        // The picker opens for loading sites with nothing preselected, so any site it offers comes
        // from history.
        val vm = SitesSelectionViewModelFactory(SitesSelectionScreenData(emptySet(), SiteType.LOADING)).create(SitesSelectionViewModel::class.java)
        val events = vm.observeEventFlow().collected()
        assertTrue(idleUntil { (vm.observeStateFlow().value as? Received)?.data?.historySites?.isNotEmpty() == true })
        // The history entry is picked by its title; single() also asserts that exactly one entry
        // exists.
        vm.onHistoryElementClicked((vm.observeStateFlow().value as Received).data.historySites.single().title)
        idleUntil { events.isNotEmpty() }
        assertEquals(NavigateToCargosFilters(setOf(Site("kzn", "Казань"))), events.single())
    }

    /** J26: a refused favorite shows the server's error and puts the star back. */
    @Test
    fun favoriteErrorRevertsStar() {
        val vm = CargosByNumberViewModelFactory().create(CargosByNumberViewModel::class.java)
        val events = vm.screenEventsFlow.collected()
        vm.onSearchQueryChanged("Г-1001")
        idleUntil { vm.screenStateFlow.value.cargos.isNotEmpty() }
        // Removes the first stored cargo after the search has shown it; the test relies on the
        // favourite request failing once it is gone.
        session.backend.db().getAsJsonArray("cargos").remove(0)
        vm.onFavoriteClicked(vm.screenStateFlow.value.cargos.single())
        assertTrue(idleUntil { events.isNotEmpty() })
        // The cast fails if the event is not a ShowSnackbar; its isError flag must be set.
        assertTrue((events.single() as ShowSnackbar).isError)
        // Read after the error event has arrived, so the cargo must show as not favourite once the
        // failure is handled.
        assertEquals(false, vm.screenStateFlow.value.cargos.single().isFavorite)
    }
}
