/*
 * Tests the two pickers that feed the cargo filters. In the site picker, short queries send
 * nothing to the server, longer ones list matching sites, and applying returns the chosen sites as
 * a navigation event. The trailer type picker loads its types from the backend and keeps the
 * preselected ones. Applying posts the whole choice to the view model's event channel, which the
 * test reads directly.
 */
package su.galrivex.cargoes.hansolofranchise.search

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.reports.idleUntil
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.SitesSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TrailerTypesSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SiteType
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.fragments.SitesSelectionScreenEvent.NavigateToCargosFilters
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.fragments.SitesSelectionScreenState.Received
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.view_models.SitesSelectionViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.view_models.SitesSelectionViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.search.trailer_types.TrailerTypesSelectionScreenEvent.ShowTrailerTypesSelected
import su.galrivex.cargoes.hansolofranchise.ui.search.trailer_types.TrailerTypesSelectionScreenState.ShowTrailerTypesSelection
import su.galrivex.cargoes.hansolofranchise.ui.search.trailer_types.TrailerTypesSelectionViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.trailer_types.TrailerTypesSelectionViewModelFactory

@RunWith(RobolectricTestRunner::class)
class SitesAndTrailerTypesTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /** J23: a search query lists sites, the picked ones go back to the filters; 2 letters send no request. */
    @Test
    fun pickLoadingSites() {
        val vm = SitesSelectionViewModelFactory(SitesSelectionScreenData(emptySet(), SiteType.LOADING))
            .create(SitesSelectionViewModel::class.java)
        val events = vm.observeEventFlow().collected()
        // A two-letter query still reaches Received; the check below uses the "METHOD path"
        // request log to prove no sites search was sent.
        vm.onSearchQueryChanged("Мо")
        idleUntil { vm.observeStateFlow().value is Received }
        assertTrue(session.requests().none { "search/sites" in it })

        // A four-letter query does search, and the wait below needs at least one filtered site.
        vm.onSearchQueryChanged("Моск")
        assertTrue(idleUntil { (vm.observeStateFlow().value as? Received)?.data?.filteredSites?.isNotEmpty() == true })
        // The site is selected by id only; the event carries the name "Москва", so the name comes
        // from the search results.
        vm.onSiteSelectionChanged("msk", true)
        vm.onApplyButtonClicked()
        idleUntil { events.isNotEmpty() }
        assertEquals(NavigateToCargosFilters(setOf(Site("msk", "Москва"))), events.single())
    }

    /** J24: trailer types load from the backend, preselection is kept, apply returns the choice. */
    @Test
    fun pickTrailerTypes() {
        // One type is preselected; the expected ids below hold two values, one for this
        // preselection and one for the clicked type.
        val vm = TrailerTypesSelectionViewModelFactory(TrailerTypesSelectionScreenData(setOf(TrailerType("Тент", null))))
            .create(TrailerTypesSelectionViewModel::class.java)
        assertTrue(idleUntil { vm.screenState.value is ShowTrailerTypesSelection })
        // The backend offers four trailer types.
        assertEquals(4, (vm.screenState.value as ShowTrailerTypesSelection).allTrailerTypes.size)

        vm.onTrailerTypeClicked("Изотерм", true)
        vm.onApplyButtonClicked()
        // The channel is polled directly; tryReceive takes the single event without suspending.
        idleUntil { !vm.eventChannel.isEmpty }
        val selected = (vm.eventChannel.tryReceive().getOrNull() as ShowTrailerTypesSelected).selectedTrailerTypes
        assertEquals(setOf("1", "3"), selected.map { it.id }.toSet())
    }
}
