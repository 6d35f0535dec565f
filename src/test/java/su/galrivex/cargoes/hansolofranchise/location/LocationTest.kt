/*
 * Checks the driver's location flow through MainViewModel, the tracking request screen and
 * LocationTrackingModel, against the session's backend. The helper authorizes a fresh main view
 * model and returns its collected events. A test may call it twice in one session to see what a
 * second sign-in decides. Model calls are wrapped in offMain, and the sent fix is read back from
 * the backend's recorded calls.
 */
package su.galrivex.cargoes.hansolofranchise.location

import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.auth.preload
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.Location
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.LocationRequestPriority
import su.galrivex.cargoes.hansolofranchise.model.location_tracking.LocationTrackingModel
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.collected
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.testing.offMain
import su.galrivex.cargoes.hansolofranchise.ui.location_tracking_request.LocationTrackingRequestScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.location_tracking_request.LocationTrackingRequestViewModel
import su.galrivex.cargoes.hansolofranchise.ui.location_tracking_request.LocationTrackingRequestViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.main.MainScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.main.MainViewModel
import su.galrivex.cargoes.hansolofranchise.ui.main.MainViewModelFactory

@RunWith(RobolectricTestRunner::class)
class LocationTest {

    @get:Rule val session = SignedInSession(SignedInSession.DRIVER)

    @Before
    fun signedIn() { preload() }

    /**
     * The event list is collected before onUserAuthorized is called, so events emitted during
     * authorization are not lost.
     */
    private fun authorizedMainEvents() = MainViewModelFactory().create(MainViewModel::class.java)
        .run { screenEventFlow.collected().also { onUserAuthorized(null) } }

    /** J13: a driver with background tracking is asked once; skipping goes on to the dashboard. */
    @Test
    fun trackingRequestShownOnce() {
        val first = authorizedMainEvents()
        // At least two events are awaited; the test asserts only that the tracking request is
        // among them, not its position.
        idleUntil { first.size >= 2 }
        assertTrue(MainScreenEvent.ShowLocationTrackingRequest in first)

        val request = LocationTrackingRequestViewModelFactory().create(LocationTrackingRequestViewModel::class.java)
        val events = request.screenEventFlow.collected()
        request.onSkipButtonClicked()
        idleUntil { events.isNotEmpty() }
        assertEquals(LocationTrackingRequestScreenEvent.NavigateToDashboard, events[0])

        // A second authorization in the same session must reach the dashboard, which shows that
        // the skip was remembered.
        val again = authorizedMainEvents()
        idleUntil { MainScreenEvent.ShowDashboard in again }
    }

    /** J98: background tracking starts for the driver and the service's fixes reach the backend. */
    @Test
    fun trackedLocationIsSent() {
        val events = authorizedMainEvents()
        idleUntil { MainScreenEvent.StartLocationTracking in events }

        val model = provideModel<LocationTrackingModel>()
        val settings = offMain { model.getLocationRequestSettings() }
        // Pairing priority with interval checks both in one assertion: medium priority every 30
        // 000 ms, that is, every 30 seconds.
        assertEquals(LocationRequestPriority.MEDIUM to 30_000L, settings.priority to settings.intervalInMilliseconds)
        assertTrue(offMain { model.needLocationTracking() })
        offMain { model.sendLocation(Location(55.75, 37.62, 5.0, 150.0, DateTime.now(), "fused", 12.0)) }

        val sent = session.backend.calls().last { it["path"].asString == "api/v1/Locations" }["body"].asString
        // The body is passed as the assertion message, so a failure prints what was sent; the fix
        // must go out with an empty transportationIds list.
        assertTrue(sent, sent.contains("55.75") && sent.contains("\"transportationIds\":[]"))
    }
}
