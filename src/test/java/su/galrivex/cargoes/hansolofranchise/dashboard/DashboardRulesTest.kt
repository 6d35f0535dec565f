/*
 * Checks dashboard rules that depend on who is signed in. Each test starts signed out and signs in
 * through the session's auth, then runs preload. Tests build DashboardViewModel through its
 * factory and wait on its state or on its collected events. The backend's call log then shows
 * which dashboard and subscription requests were made.
 */
package su.galrivex.cargoes.hansolofranchise.dashboard

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthMode
import su.galrivex.cargoes.hansolofranchise.auth.preload
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.collected
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.DashboardScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.DashboardViewModel
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.DashboardViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.TripsData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementName
import su.galrivex.cargoes.hansolofranchise.ui.news_subscription_suggestion.NewsSubscriptionSuggestionViewModel
import su.galrivex.cargoes.hansolofranchise.ui.news_subscription_suggestion.NewsSubscriptionSuggestionViewModelFactory

@RunWith(RobolectricTestRunner::class)
class DashboardRulesTest {

    @get:Rule val session = SignedInSession(null)

    /**
     * Every recorded backend call to exactly this path, in order and of any method.
     */
    private fun calls(path: String) = session.backend.calls().filter { it["path"].asString == path }

    /**
     * Requests a code for phone and logs in with the code the backend last sent to that number, so
     * the request must come first. preload then runs before any view model is built.
     */
    private fun signIn(phone: String) = runBlocking {
        session.auth.requestVerificationCode(phone)
        session.auth.login(phone, session.backend.lastCode(phone)!!, AuthMode.Default)
        preload()
    }

    /**
     * The one test that passes explain = true expects ExplainForbiddenError as its first event.
     */
    private fun dashboard(explain: Boolean = false) = DashboardViewModelFactory(explain).create(DashboardViewModel::class.java)

    /** J15: a driver gets the active trips and the link to the completed ones. */
    @Test
    fun driverSeesTrips() {
        signIn(SignedInSession.DRIVER)
        val vm = dashboard()
        // Keeps polling while the TRIPS element is missing, holds other data or is still loading.
        idleUntil { (vm.screenStateFlow.value.elements.firstOrNull { it.elementName == DashboardElementName.TRIPS }?.data as? TripsData)?.isLoading == false }
        val tile = vm.screenStateFlow.value.elements.first { it.elementName == DashboardElementName.TRIPS }.data as TripsData
        assertEquals(listOf("trip-1"), tile.trips.map { it.id })
        assertTrue(tile.hasCompletedOrders)
    }

    /** J15, J05: a demo carrier sees the anonymous state and no dashboard data is requested. */
    @Test
    fun demoCarrierIsAnonymous() {
        // Demo sign-in passes the AnonymousCarrier mode name where a code would go.
        runBlocking { session.auth.login("79990000000", AuthMode.AnonymousCarrier.name, AuthMode.AnonymousCarrier) }
        preload()
        val vm = dashboard()
        idleUntil { vm.screenStateFlow.value.isAnonymous }
        assertTrue(calls("api/v1/dashboards/carrier").isEmpty())
    }

    /** J11, J17: the 403 explanation comes first; a dismissed news suggestion is not offered again. */
    @Test
    fun explanationAndDismissedSuggestion() {
        signIn(SignedInSession.CARRIER)
        // Events of the first dashboard: two are awaited, and the first must be the
        // forbidden-error explanation.
        val events = dashboard(explain = true).screenEventFlow.collected()
        idleUntil { events.size == 2 }
        assertEquals(DashboardScreenEvent.ExplainForbiddenError, events[0])

        val sheet = NewsSubscriptionSuggestionViewModelFactory().create(NewsSubscriptionSuggestionViewModel::class.java)
        val closed = sheet.screenEventFlow.collected()
        sheet.onUserIgnoredNewsSubscription()
        idleUntil { closed.isNotEmpty() }
        // A new dashboard after the dismissal. Waiting for the second carrier-dashboard call means
        // it has started loading before absence is judged.
        val again = dashboard().screenEventFlow.collected()
        idleUntil { calls("api/v1/dashboards/carrier").size == 2 }
        // Gives pending work ten more passes with 30 ms pauses, so a late SuggestNewsSubscription
        // event would have arrived before the check.
        repeat(10) { idleUntil { true }; Thread.sleep(30) }
        assertFalse(again.any { it is DashboardScreenEvent.SuggestNewsSubscription })
        // Exactly one call to the news subscriptions path is allowed over both dashboards and the
        // dismissal.
        assertEquals(1, calls("api/v1/userprofile/subscriptions/news").size)
    }
}
