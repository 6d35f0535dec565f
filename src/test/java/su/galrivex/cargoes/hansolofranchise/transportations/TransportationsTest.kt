/*
 * Runs the transportations screens against the signed-in carrier session from the rule: the active
 * list and its status chips, paging of the obligatory requests, search by number and by filters,
 * and the toolbar of a demo carrier. Most tests build a view model through its factory and read
 * its state flows; awaitValue is handed a block that returns null until the wanted state is there.
 * The obligatory-requests test changes the backend's JSON data before the view model is created,
 * so that the first load already sees it. Only the demo test drives real screens through
 * AppScreens, which is closed after each test.
 */
package su.galrivex.cargoes.hansolofranchise.transportations

import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthMode
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.awaitValue
import su.galrivex.cargoes.hansolofranchise.testing.collected
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.TransportationsSearchType
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.FoundTransportationsCountState
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.TransportationsSearchFiltersScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.TransportationsSearchFiltersViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.TransportationsSearchFiltersViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_number.TransportationsSearchByNumberScreenState
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_number.TransportationsSearchByNumberViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.result.TransportationsSearchResultScreenState
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.result.TransportationsSearchResultViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.result.TransportationsSearchResultViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.transportations.list.TransportationsScreenState
import su.galrivex.cargoes.hansolofranchise.ui.transportations.list.TransportationsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.transportations.list.TransportationsViewModelFactory
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class TransportationsTest {
    /**
     * The session's backend and auth are used directly by the tests, and AppScreens is built from
     * this same session.
     */
    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /**
     * Declared after the session, so the session already exists when this initializer runs.
     */
    private val screens = AppScreens(session)

    @After
    fun closeApp() = screens.close()

    /** J41: active transportations with status chips and the obligatory-requests block. */
    @Test
    fun activeListShowsChipsAndObligatoryRequests() {
        val vm = TransportationsViewModelFactory(TransportationsType.ACTIVE).create(TransportationsViewModel::class.java)
        // The as? cast yields null for any state other than Success, so the block only returns
        // once the first load has succeeded.
        val data = awaitValue { vm.screenStateFLow.value as? TransportationsScreenState.Success }.data
        assertEquals(listOf("П-2001", "П-2002"), data.transportations.map { it.number })
        // The chip values start with "All", followed by the statuses that occur in the list.
        assertEquals(listOf("All", "AwaitingSigning", "InProgress"), data.transportationStatuses.map { it.value })
        assertEquals(listOf("П-2009"), data.obligatoryRequests.map { it.number })

        vm.onTransportationStatusSelected("InProgress")
        // The unfiltered Success state is already there, so the takeIf waits for a state that
        // records the selection; without it the old list could be read.
        val filtered = awaitValue { (vm.screenStateFLow.value as? TransportationsScreenState.Success)?.data?.takeIf { it.selectedTransportationStatus != null } }
        assertEquals(listOf("П-2002"), filtered.transportations.map { it.number })
    }

    /** J41: "show all" under the obligatory requests adds those not shown yet, each once. */
    @Test
    fun showAllObligatoryRequestsAddsEachOnce() {
        // The backend's monitor is held while its data is edited, so no other code that locks the
        // backend sees a half-built array.
        synchronized(session.backend) {
            val obligatory = session.backend.db().getAsJsonArray("obligatory")
            // Each copy of the first entry is deep, so the five new requests do not share JSON
            // objects; they get ids tr-91 to tr-95 and numbers П-2091 to П-2095, six requests in
            // all with П-2009.
            val seed = obligatory[0].asJsonObject
            (1..5).forEach { i -> obligatory.add(seed.deepCopy().apply { addProperty("id", "tr-9$i"); addProperty("number", "П-209$i") }) }
        }
        val vm = TransportationsViewModelFactory(TransportationsType.ACTIVE).create(TransportationsViewModel::class.java)
        val shown = awaitValue { vm.screenStateFLow.value as? TransportationsScreenState.Success }.data.obligatoryRequests.size
        // Any first page from one to five shows that some but not all six requests arrive before
        // "show all".
        assertTrue("first page shows $shown of 6", shown in 1..5)

        vm.onShowAllObligatoryTransportationsClicked()
        // Waits for a list longer than the first page, because the state before the click is also
        // a Success.
        val all = awaitValue { (vm.screenStateFLow.value as? TransportationsScreenState.Success)?.data?.takeIf { it.obligatoryRequests.size > shown } }
        // The exact list checks the order, and checks that the requests already shown are not
        // repeated.
        assertEquals(listOf("П-2009", "П-2091", "П-2092", "П-2093", "П-2094", "П-2095"), all.obligatoryRequests.map { it.number })
    }

    /** J42: search by number lists the match; filters give a live count; empty inputs are refused. */
    @Test
    fun searchByNumberAndByFilters() {
        val result = TransportationsSearchResultViewModelFactory(TransportationsSearchType.SearchByNumber("2003"))
            .create(TransportationsSearchResultViewModel::class.java)
        val found = awaitValue { result.getScreenStateFlow().value as? TransportationsSearchResultScreenState.Success }
        // The number "2003" finds only П-2003.
        assertEquals(listOf("П-2003"), found.screenData.transportations.map { it.number })

        val byNumber = TransportationsSearchByNumberViewModel()
        byNumber.onSearchButtonClicked("")
        // The state is read right after the click with no wait, so the empty number has to be
        // marked wrong at once.
        assertTrue((byNumber.screenStateFlow.value as TransportationsSearchByNumberScreenState.Number).screenData.isWrongNumber)

        val filters = TransportationsSearchFiltersViewModelFactory(TransportationsType.ACTIVE).create(TransportationsSearchFiltersViewModel::class.java)
        // Collection starts before the click, so the error event sent by the click is not lost.
        val events = filters.screenEventFlow.collected()
        filters.onSearchButtonClicked()
        // A search with no filter filled in gives the filling error.
        events.await<TransportationsSearchFiltersScreenEvent.ShowFiltersFillingError>()
        filters.onTruckSelected("А123")
        // Choosing truck А123 alone gives a live count of 2.
        assertEquals(2, awaitValue { filters.countStateFlow.value as? FoundTransportationsCountState.Count }.count)
    }

    /** J05, J41: a demo carrier's transportations offer no search, also once the tabs have reported what to check and the screen is rebuilt, as on each turn of the phone. */
    @Test
    fun demoCarrierTransportationsHaveNoSearch() {
        // The demo login changes this stored value, and the store outlives the test, so the value
        // is saved here and put back in finally.
        val features = KeyValueStore["USER_FEATURES_KEY"]   // the store outlives a test: the demo's features go with it
        try {
            runBlocking { session.auth.login("79990000000", AuthMode.AnonymousCarrier.name, AuthMode.AnonymousCarrier) }
            screens.start()
            screens.at(R.id.dashboardFragment)
            // Setting selectedItemId on the bottom navigation switches tabs the same way a tap
            // does.
            screens.main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.transportationsTabsFragment
            // Each round checks the screen and then rebuilds it, so the check runs on the first
            // screen and after one and after two rebuilds.
            repeat(3) {
                screens.at(R.id.transportationsTabsFragment)
                // The search item appears only once the menu has been inflated, so the test waits
                // for it before checking whether it is visible.
                screens.idleUntil({ "search item" }) { screens.main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search_button) != null }
                // Runs the main looper for a second of delayed work, so that a later visibility
                // change from the tabs is applied before the check.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                assertFalse("shown after $it turns", screens.main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.search_button).isVisible)
                screens.app.recreate()
            }
        } finally {
            KeyValueStore.set("USER_FEATURES_KEY", features)
        }
    }
}
