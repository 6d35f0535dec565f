/*
 * Tests of the reports area against a carrier session's backend. The report list comes through
 * ReportsViewModel, dashboards and their default filters come straight from IReportsModel, and the
 * truck ratings come from their own view model's state. The first two tests run in runBlocking so
 * the suspend model calls can be made inline. Each result is cast to its Success or Error case, so
 * any other outcome fails with a ClassCastException.
 */
package su.galrivex.cargoes.hansolofranchise.reports

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.ReportsFilters
import su.galrivex.cargoes.hansolofranchise.core.results.reports.ReportRequestExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.reports.ReportsRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.reports.IReportsModel
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.reports.reports_screen.ReportsScreenState
import su.galrivex.cargoes.hansolofranchise.ui.reports.reports_screen.ReportsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.TruckRatingsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.data.TruckRatingSummary

@RunWith(RobolectricTestRunner::class)
class ReportsTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /** J78: report list, then one dashboard with the filters the server proposes. */
    @Test
    fun reportListAndDashboard() = runBlocking {
        val vm = ReportsViewModel.Factory.create(ReportsViewModel::class.java)
        assertTrue(idleUntil { vm.screenStateFlow.value is ReportsScreenState.Success })
        // The first listed report supplies the id that the model calls below use.
        val report = (vm.screenStateFlow.value as ReportsScreenState.Success).reports.first()

        val model = provideModel<IReportsModel>()
        val defaults = model.getDashboardDefaultFilters(report.id) as ReportsRequestExecutionResult.Success
        // The dashboard is asked for with the server's defaults: the time period of the default
        // date range, which may be null, and the default transport type.
        val filters = ReportsFilters(timePeriod = defaults.data.dateRange?.timePeriod, transportType = defaults.data.transportType)
        val dashboard = model.getDashboardById(report.id, filters) as ReportsRequestExecutionResult.Success
        // The returned dashboard must describe the same report that was asked for.
        assertEquals(report.id, dashboard.data.info?.id)
        assertTrue(dashboard.data.reports!!.isNotEmpty())
    }

    /** J78: a forbidden report gives the Forbidden error (its own placeholder). */
    @Test
    fun forbiddenReport() = runBlocking {
        // Flags the first report as _forbidden while holding the backend's lock; its id is read
        // right after, outside the lock.
        synchronized(session.backend) { session.backend.db().getAsJsonArray("reports")[0].asJsonObject.addProperty("_forbidden", true) }
        val id = session.backend.db().getAsJsonArray("reports")[0].asJsonObject["id"].asString
        // Plain default filters are used, so the Forbidden error can only come from the flag.
        val result = provideModel<IReportsModel>().getDashboardById(id, ReportsFilters())
        assertEquals(ReportRequestExecutionError.Forbidden, (result as ReportsRequestExecutionResult.Error).error)
    }

    /** J79: truck ratings screen shows the client's trucks with their revenue and the top list. */
    @Test
    fun truckRatings() {
        val vm = TruckRatingsViewModel.Factory().create(TruckRatingsViewModel::class.java)
        // Waits only for loading to end, so an error state fails on the assertion below rather
        // than through a timed-out wait.
        assertTrue(idleUntil { !vm.screenStateFlow.value.isLoading })
        val state = vm.screenStateFlow.value
        assertTrue(!state.isError && state.clientRatingItems.isNotEmpty() && state.topRatingItems.isNotEmpty())
        // Revenue is compared as formatted text, so the first client item must be a
        // TruckRatingSummary whose revenue string matches exactly, spacing and currency sign
        // included.
        assertEquals("1 240 000 ₽", (state.clientRatingItems.first().data as TruckRatingSummary).revenue)
    }
}
