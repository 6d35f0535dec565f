/*
 * Checks that the signed-in driver can report a problem on trip-1 through the view model alone.
 * The test waits until the problem types are requested and the state is Initial, then picks type
 * pt-2 and sends. It then waits for the sent event and checks that the backend received a POST
 * naming both the trip and the type.
 */
package su.galrivex.cargoes.hansolofranchise.support

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.cargo.called
import su.galrivex.cargoes.hansolofranchise.cargo.firstEvent
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.trip_problem.ReportTripProblemFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.trip_problem.ReportTripProblemScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.trip_problem.ReportTripProblemScreenState
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.trip_problem.ReportTripProblemViewModel
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.trip_problem.ReportTripProblemViewModelFactory

@RunWith(RobolectricTestRunner::class)
class TripProblemTest {

    /**
     * Before each test the rule starts the backend and signs the driver in, and after it the rule
     * stops the backend.
     */
    @get:Rule val session = SignedInSession(SignedInSession.DRIVER)

    /** J56: the driver reports a problem of the executing trip. */
    @Test
    fun reportsTripProblem() {
        val vm = ReportTripProblemViewModelFactory(ReportTripProblemFragmentArgs("trip-1")).create(ReportTripProblemViewModel::class.java)
        val event = vm.screenEventFlow.firstEvent()
        // Both conditions must hold before a type is chosen: the types request has reached the
        // backend and the state is Initial.
        idleUntil { session.called("GET", "api/v1/transportations/trip-1/problem-types") && vm.screenStateFlow.value is ReportTripProblemScreenState.Initial }
        vm.onProblemTypeChanged("pt-2")
        vm.onSendMessageClicked()
        // idleUntil idles the main looper between checks and throws AssertionError after 1500
        // rounds.
        idleUntil { event() == ReportTripProblemScreenEvent.TripProblemReportSent }
        assertTrue(session.called("POST", "api/v1/transportations/trip-1/problems/pt-2"))
    }
}
