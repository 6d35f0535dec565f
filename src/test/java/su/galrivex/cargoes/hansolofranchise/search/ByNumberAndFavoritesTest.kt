/*
 * Tests of cargo search by number and of the favourites list for a carrier session. JUnit makes a
 * new test instance for each test method, so each test gets its own CargosByNumberViewModel. Each
 * test feeds that view model a query and polls its state flow with idleUntil. Favourite changes
 * are checked through the requests the session records, written as a method and a path.
 */
package su.galrivex.cargoes.hansolofranchise.search

import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.reports.idleUntil
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.search.by_number.CargosByNumberViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.by_number.CargosByNumberViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.search.favorites.CargoesFavoritesScreenState
import su.galrivex.cargoes.hansolofranchise.ui.search.favorites.CargoesFavoritesViewModel

@RunWith(RobolectricTestRunner::class)
class ByNumberAndFavoritesTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /**
     * Built when the test instance is constructed, from the field initializer; it is declared
     * after session, so session is initialized first.
     */
    private val byNumber = CargosByNumberViewModelFactory().create(CargosByNumberViewModel::class.java)

    /** J25: a cargo number finds the cargo; an unknown one shows "try another query". */
    @Test
    fun findCargoByNumber() {
        byNumber.onSearchQueryChanged("Г-1001")
        assertTrue(idleUntil { byNumber.screenStateFlow.value.cargos.isNotEmpty() })
        // single() also requires that Г-1001 matches exactly one cargo, with id cargo-1.
        assertEquals("cargo-1", byNumber.screenStateFlow.value.cargos.single().id)

        byNumber.onSearchQueryChanged("Х-0")
        // The wait's result is not asserted; the message check below fails anyway if Х-0 does not
        // lead to the try-another-query text.
        idleUntil { !byNumber.screenStateFlow.value.isLoading }
        assertEquals(ResourcesUtils.getString(R.string.error_try_another_query), byNumber.screenStateFlow.value.emptyMessage)
    }

    /** J25: a failed search shows the error (not a spinner); retry searches again and finds the cargo. */
    @Test
    fun failedSearchShowsErrorAndRetryFindsCargo() {
        val broken = JsonPrimitive("not a cargo")   // the stand-in answers 400 while the list holds it
        // The edit is made while holding the backend's lock, and the same JsonPrimitive is kept so
        // it can be removed by equality later.
        synchronized(session.backend) { session.backend.db().getAsJsonArray("cargos").add(broken) }
        byNumber.onSearchQueryChanged("Г-1001")
        // After the failure the error flag must be set and the loading flag cleared, so the screen
        // shows the error and no spinner.
        assertTrue(idleUntil { byNumber.screenStateFlow.value.isError })
        assertFalse(byNumber.screenStateFlow.value.isLoading)

        // Removing the entry before the retry lets the same query succeed; onRetryClicked is given
        // no query, so it must search again for Г-1001 by itself.
        synchronized(session.backend) { session.backend.db().getAsJsonArray("cargos").remove(broken) }
        byNumber.onRetryClicked()
        assertTrue(idleUntil { byNumber.screenStateFlow.value.cargos.isNotEmpty() })
        assertEquals("cargo-1", byNumber.screenStateFlow.value.cargos.single().id)
        // A successful retry must also clear the error flag.
        assertFalse(byNumber.screenStateFlow.value.isError)
    }

    /** J26: a star on a found cargo puts it into the Favorites tab, a star there takes it out. */
    @Test
    fun keepFavoriteCargos() {
        byNumber.onSearchQueryChanged("Г-1001")
        idleUntil { byNumber.screenStateFlow.value.cargos.isNotEmpty() }
        // The single found cargo is starred; success is judged by the POST for cargo-1 appearing
        // among the recorded requests.
        byNumber.onFavoriteClicked(byNumber.screenStateFlow.value.cargos.single())
        assertTrue(idleUntil { session.requests().contains("POST api/v1/cargoes/available/favorites/cargo-1") })

        val favorites = CargoesFavoritesViewModel.Factory().create(CargoesFavoritesViewModel::class.java)
        // initializeCargos starts the load, and the state is polled until it is Success.
        favorites.initializeCargos()
        assertTrue(idleUntil { favorites.screenStateFlow.value is CargoesFavoritesScreenState.Success })
        // single() requires that cargo-1, starred above, is the only favourite.
        val cargo = (favorites.screenStateFlow.value as CargoesFavoritesScreenState.Success).data.cargos.single()
        favorites.onFavoriteClicked(cargo)
        // Starring it again from the favourites tab must send the matching DELETE.
        assertTrue(idleUntil { session.requests().contains("DELETE api/v1/cargoes/available/favorites/cargo-1") })
    }
}
