/*
 * Drives the carrier dashboard's view models against the session's backend and checks both screen
 * state and the requests that backend records. Each test builds a fresh view model through its
 * factory and starts collecting its event flow before acting, so that early events are kept. It
 * then waits on idleUntil for a state, an event or a call count before it asserts. The dashboard
 * settings store is shared across tests, so the after-hook switches the balance tile back on.
 * Tests that edit the backend database do so before the view models read it.
 */
package su.galrivex.cargoes.hansolofranchise.dashboard

import com.google.gson.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.auth.preload
import su.galrivex.cargoes.hansolofranchise.model.dashboard.DashboardSettingsStore
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.collected
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.DashboardScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.DashboardViewModel
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.DashboardViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.settings.DashboardSettingsScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.settings.DashboardSettingsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.TransportationsData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementName
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementSettings
import su.galrivex.cargoes.hansolofranchise.ui.news_subscription_suggestion.NewsSubscriptionSuggestionEvent
import su.galrivex.cargoes.hansolofranchise.ui.news_subscription_suggestion.NewsSubscriptionSuggestionViewModel
import su.galrivex.cargoes.hansolofranchise.ui.news_subscription_suggestion.NewsSubscriptionSuggestionViewModelFactory

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    /**
     * Signs in as a carrier; the session's backend records calls as JSON objects with path, method
     * and body, and the helpers below read those fields.
     */
    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    @Before
    fun signedIn() { preload() }

    /** The settings store is an app-wide object that outlives the test's application. */
    @After
    fun showAllTiles() = DashboardSettingsStore.saveElementsSettings(listOf(DashboardElementSettings(DashboardElementName.MONO_ACCOUNT, true)))

    /**
     * Matches the path exactly, so a call with a query string or another prefix is not counted;
     * the tests compare the size of this list to count loads.
     */
    private fun calls(path: String) = session.backend.calls().filter { it["path"].asString == path }

    private fun dashboard() = DashboardViewModelFactory(false).create(DashboardViewModel::class.java)

    /**
     * Null means the dashboard state holds no element of that name, which is how a hidden tile is
     * told apart from one that is still loading.
     */
    private fun DashboardViewModel.tile(name: DashboardElementName) =
        screenStateFlow.value.elements.firstOrNull { it.elementName == name }?.data

    /** J15: the carrier dashboard shows the active transportations and reloads them on refresh. */
    @Test
    fun dashboardLoadsAndRefreshes() {
        val vm = dashboard()
        // The safe cast yields null while the tile is missing, so the wait goes on until the tile
        // exists and has finished loading.
        idleUntil { (vm.tile(DashboardElementName.TRANSPORTATIONS) as? TransportationsData)?.isLoading == false }
        val tile = vm.tile(DashboardElementName.TRANSPORTATIONS) as TransportationsData
        assertFalse(tile.isError)
        assertEquals(listOf("tr-1", "tr-2"), tile.transportations.map { it.id })

        vm.onRefreshTriggered()
        // Two calls are the first load plus the refresh; this wait is the only check that refresh
        // requests the dashboard again.
        idleUntil { calls("api/v1/dashboards/carrier").size == 2 }
    }

    /** J16: a tile switched off in the settings is neither shown nor requested. */
    @Test
    fun hiddenTileIsNotLoaded() {
        // settings offer the balance tile only to a carrier without the business account view
        synchronized(session.backend) { session.backend.db()["users"].asJsonArray[0].asJsonObject["features"].asJsonArray.remove(JsonPrimitive("BusinessAccountView")) }
        // Runs again after the feature was removed from the seeded user, so the settings screen
        // below is built from the changed profile.
        preload()
        val settings = DashboardSettingsViewModel.Factory().create(DashboardSettingsViewModel::class.java)
        // Collected before saving; otherwise the PopBackStack that onSaveSettings emits could be
        // missed.
        val events = settings.screenEventFlow.collected()
        // Switching before the elements arrive would act on an empty list.
        idleUntil { settings.screenStateFlow.value.elements.isNotEmpty() }
        settings.onSwitchChanged(DashboardElementName.MONO_ACCOUNT, false)
        settings.onSaveSettings()
        idleUntil { events.isNotEmpty() }
        assertEquals(DashboardSettingsScreenEvent.PopBackStack, events[0])

        val vm = dashboard()
        // The dashboard's news subscription request is the point after which the hidden tile must
        // be absent from the state.
        idleUntil { calls("api/v1/userprofile/subscriptions/news").isNotEmpty() }
        assertNull(vm.tile(DashboardElementName.MONO_ACCOUNT))
        vm.onRefreshTriggered()
        idleUntil { calls("api/v1/dashboards/carrier").size == 2 }
        // Across the first load and the refresh no balance request was made, so the hidden tile is
        // never loaded, not merely left unshown.
        assertTrue(calls("api/v1/accounts/balance").isEmpty())
    }

    /** J17: without a news subscription the dashboard suggests one; subscribing reaches the backend. */
    @Test
    fun newsSubscriptionSuggested() {
        // The first event after creation must be the suggestion, carrying the policy document
        // link.
        val events = dashboard().screenEventFlow.collected()
        idleUntil { events.isNotEmpty() }
        assertEquals(DashboardScreenEvent.SuggestNewsSubscription("https://carrier-portal.example/docs/contacts-policy.pdf"), events[0])

        val sheet = NewsSubscriptionSuggestionViewModelFactory().create(NewsSubscriptionSuggestionViewModel::class.java)
        val closed = sheet.screenEventFlow.collected()
        sheet.onSubscribeButtonClicked()
        idleUntil { closed.isNotEmpty() }
        assertEquals(NewsSubscriptionSuggestionEvent.Close, closed[0])
        // Only the last call on that path is checked, because the dashboard also calls it; that
        // last call must be the POST that subscribes.
        assertEquals("POST", calls("api/v1/userprofile/subscriptions/news").last()["method"].asString)
    }

    /** J18: the call tile dials the support phone stored at sign-in. */
    @Test
    fun callUsDialsSupport() {
        val vm = dashboard()
        val events = vm.screenEventFlow.collected()
        // The click is made only once the number stored at sign-in is in the state.
        idleUntil { vm.screenStateFlow.value.supportPhoneNumber != null }
        vm.onCallUsClicked()
        idleUntil { events.any { it is DashboardScreenEvent.CallToSupport } }
        assertEquals(DashboardScreenEvent.CallToSupport("+78000000000"), events.first { it is DashboardScreenEvent.CallToSupport })
    }

    /** J19: the partner banner, app tile and registry button open their links. */
    @Test
    fun partnerLinksOpen() {
        val vm = dashboard()
        val events = vm.screenEventFlow.collected()
        // The registry event comes from the last of the three clicks, so the test treats it as the
        // sign that the other two were handled; containsAll allows other events in the list.
        vm.onMultiServiceBannerClicked()
        vm.onMultiServiceAppClicked()
        vm.onRegistryButtonClick()
        idleUntil { events.any { it is DashboardScreenEvent.ShowRegistryScreen } }
        assertTrue(events.containsAll(listOf(DashboardScreenEvent.OpenMultiServiceLink, DashboardScreenEvent.OpenMultiServiceApp)))
        assertTrue((events.first { it is DashboardScreenEvent.ShowRegistryScreen } as DashboardScreenEvent.ShowRegistryScreen).registryUrl.isNotEmpty())
    }

    /** J20: the location tile asks for the location permission. */
    @Test
    fun locationTileRequestsPermission() {
        val vm = dashboard()
        val events = vm.screenEventFlow.collected()
        // The click is made only after the tracking tile is present in the state.
        idleUntil { vm.tile(DashboardElementName.LOCATION_TRACKING) != null }
        vm.onLocationTrackingClicked()
        // Waiting for the permission event is the test's only check.
        idleUntil { DashboardScreenEvent.RequestLocationPermission in events }
    }
}
