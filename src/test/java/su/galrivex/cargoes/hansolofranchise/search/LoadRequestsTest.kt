/*
 * Exercises the load request view models: the list filtered by status chip, the creation form with
 * its validation, the "today" date chip across a clock change, and the matched cargos of a
 * request. In the creation test, data flows from the form's setters through onCreateLoadRequest
 * into the backend's "loads" table. A new list view model must then show the created request with
 * the values that were entered. The clock test fixes Joda time with DateTimeUtils and always
 * restores the system clock in a finally block, so later tests see real time.
 */
package su.galrivex.cargoes.hansolofranchise.search

import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.enums.LoadStatus
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.reports.idleUntil
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.awaitValue
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.FoundRequestsData
import su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.LoadRequestsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.found.FoundRequestsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load.ChipLoadingDate
import su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load.LoadRequestScreenEvent.PopBackStack
import su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load.LoadRequestViewModel
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

@RunWith(RobolectricTestRunner::class)
class LoadRequestsTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /** J31: the list opens on the "in search" chip; another chip reloads by that status. */
    @Test
    fun listByStatus() {
        val vm = LoadRequestsViewModel.Factory().create(LoadRequestsViewModel::class.java)
        // The result is asserted, so a list that never loads fails here and not on the index
        // below.
        assertTrue(idleUntil { vm.screenStateFlow.value.items.isNotEmpty() })
        assertEquals(LoadStatus.InSearch, vm.screenStateFlow.value.statusSelected)
        assertEquals("load-1", vm.screenStateFlow.value.items.single().id)

        vm.onChipSelected(LoadStatus.Cancelled)
        // Requiring isUpdating to be false as well means the empty list is the finished Cancelled
        // reload, not the list while it is still running.
        assertTrue(idleUntil { !vm.screenStateFlow.value.isUpdating && vm.screenStateFlow.value.items.isEmpty() })
    }

    /** J32: an empty form asks for a direction; a filled one is created, returns its id and is listed with a new number, the site's name, a date and its rate. */
    @Test
    fun createLoadRequest() {
        val vm = LoadRequestViewModel.Factory(null).create(LoadRequestViewModel::class.java)
        val events = vm.screenEventFlow.collected()
        idleUntil { !vm.screenStateFlow.value.isLoading }
        vm.onCreateLoadRequest()
        // Read without waiting, so the direction error is expected to be set synchronously by the
        // refused create.
        assertEquals(ResourcesUtils.getString(R.string.error_specify_direction), vm.screenStateFlow.value.loadingSitesError)

        // Takes the first loaded trailer type; this needs the loading wait above to have finished.
        vm.onTrailerTypeSelected(vm.screenStateFlow.value.trailerTypes.first())
        vm.onLoadingSitesChanged(setOf(Site("kzn", "Казань")))
        vm.onUnloadingAllDirectionsChanged(true)
        vm.onChipLoadingDateChanged(ChipLoadingDate.Tomorrow)
        vm.onAnyTimeIntervalChecked(true)
        // The rate is entered as text; the list later reports it as the Double 90000.0.
        vm.onCarrierRateFieldChanged("90000")
        vm.onCreateLoadRequest()
        assertTrue(idleUntil { events.isNotEmpty() })
        // The event must be a PopBackStack that carries exactly one id, the created request's.
        val id = (events.single() as PopBackStack).ids.single()
        assertTrue(session.backend.db().getAsJsonArray("loads").any { it.asJsonObject["id"].asString == id })
        val list = LoadRequestsViewModel.Factory().create(LoadRequestsViewModel::class.java)
        // A new list view model re-reads the backend; awaitValue gives back the item once it is
        // listed.
        val item = awaitValue { list.screenStateFlow.value.items.firstOrNull { it.id == id } }
        assertEquals(listOf("102", "Казань", 90000.0), listOf(item.number, item.cityLoading, item.tariffWithVat))
        // The loading date must be a two-digit day and a two-digit month followed by a four-digit
        // year, separated by dots.
        assertTrue(item.dateLoading.orEmpty().matches(Regex("\\d{2}\\.\\d{2}\\.\\d{4}")))
    }

    /** J32: past midnight the "today" chip gives the new day, as the clock reads it. */
    @Test
    fun todayChipAfterMidnight() {
        val vm = LoadRequestViewModel.Factory(null).create(LoadRequestViewModel::class.java)
        idleUntil { !vm.screenStateFlow.value.isLoading }
        // The chip is chosen once under the real clock, then chosen again after the clock moves a
        // day, so a date computed at the first selection and kept would fail the assertion.
        vm.onChipLoadingDateChanged(ChipLoadingDate.Today)
        val nextDay = DateTime.now().plusDays(1)
        // After this call, Joda's DateTime.now() returns this fixed instant, one day ahead of the
        // real time.
        DateTimeUtils.setCurrentMillisFixed(nextDay.millis)
        try {
            vm.onChipLoadingDateChanged(ChipLoadingDate.Today)
            assertEquals(JodaFormatPatterns.dayMonthYearForInput(nextDay), vm.screenStateFlow.value.dateField.value)
            assertEquals(ChipLoadingDate.Today, vm.screenStateFlow.value.chipLoadingDateSelected)
        } finally {
            // Restores the system clock even when an assertion fails.
            DateTimeUtils.setCurrentMillisSystem()
        }
    }

    /** J33: the cargos a load request lists as matched are loaded by their ids and the push notification is marked read. */
    @Test
    fun matchedCargos() {
        val list = LoadRequestsViewModel.Factory().create(LoadRequestsViewModel::class.java)
        assertTrue(idleUntil { list.screenStateFlow.value.items.isNotEmpty() })
        // The matched cargo ids the request lists; a request with no matches gives an empty list.
        val ids = list.screenStateFlow.value.items.single().matches?.items.orEmpty()
        // "n-1" is the notification id handed to the screen; it is what the wait below expects to
        // see marked read.
        val vm = FoundRequestsViewModel.Factory(FoundRequestsData(ids, "n-1")).create(FoundRequestsViewModel::class.java)
        // Waits for both loading to end and a PUT to notification n-1 to appear among the recorded
        // requests.
        assertTrue(idleUntil { !vm.screenStateFlow.value.isLoading && session.requests().contains("PUT api/v1/notifications/n-1") })
        assertEquals("cargo-1", vm.screenStateFlow.value.items.single().id)
    }
}
