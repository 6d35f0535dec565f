/*
 * Tests the rules of the All cargos list and the refusal to track a duplicate subscription, for a
 * carrier session. The cargos view model is created lazily on first use, so it is built inside the
 * test body. state and shown() read the current flow value on each call. shown() gives the cargo
 * ids for a Success state and null for any other, which lets the waits poll it directly.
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
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionError
import su.galrivex.cargoes.hansolofranchise.reports.idleUntil
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.search.cargos.CargosScreenState
import su.galrivex.cargoes.hansolofranchise.ui.search.cargos.CargosViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.cargos.CargosViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.search.filters.FiltersScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.search.filters.FiltersViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.filters.FiltersViewModelFactory

@RunWith(RobolectricTestRunner::class)
class CargoSearchRulesTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private val cargos by lazy { CargosViewModelFactory().create(CargosViewModel::class.java) }
    private val state get() = cargos.screenStateFlow.value
    /**
     * For example, a Success with cargo-1 and cargo-2 gives listOf("cargo-1", "cargo-2"), while
     * NothingFound gives null.
     */
    private fun shown() = (state as? CargosScreenState.Success)?.data?.cargos?.map { it.id }

    /** J21: an empty first page shows "nothing found", or statistics for one loading and one unloading site. */
    @Test
    fun emptyFirstPage() {
        // The first page must arrive before filters change; the wait's result is not asserted.
        idleUntil { shown() != null }
        cargos.onLoadingSitesChanged(setOf(Site("nn", "Нижний Новгород")))
        // Нижний Новгород as the only loading site must give NothingFound.
        assertTrue(idleUntil { state is CargosScreenState.NothingFound })
        cargos.onUnloadingSitesChanged(setOf(Site("msk", "Москва")))
        // Adding Москва as unloading site gives one site on each side, and then the empty page
        // must show statistics instead.
        assertTrue(idleUntil { state is CargosScreenState.ShowStatistic })
    }

    /** J21: a failed next page keeps the loaded list and raises the inline retry. */
    @Test
    fun failedNextPageKeepsList() {
        // The first page of this session's data holds five cargos.
        assertTrue(idleUntil { shown()?.size == 5 })
        // Appends the number 0, which is not a cargo object, to the backend's cargo array before
        // the next page is asked for.
        session.backend.db().getAsJsonArray("cargos").add(0)
        cargos.onLoadMore()
        assertTrue(idleUntil { (state as? CargosScreenState.Success)?.data?.isNextPageLoadingError == true })
        // The five loaded cargos must stay shown next to the next-page error.
        assertEquals(5, shown()?.size)
    }

    /** J28: a subscription id handed to All cargos applies the subscription's filters. */
    @Test
    fun subscriptionAppliedToList() {
        idleUntil { shown() != null }
        cargos.onCargoSubscriptionIdReceived("sub-1")
        // The filters of sub-1 must narrow the list to exactly cargo-1.
        assertTrue(idleUntil { shown() == listOf("cargo-1") })
    }

    /** J22: tracking the filters of an existing subscription gives the "same subscription" error. */
    @Test
    fun sameSubscriptionIsRefused() {
        val vm = FiltersViewModelFactory().create(FiltersViewModel::class.java)
        // Москва to Санкт-Петербург with a Тент trailer is the filter set that must match an
        // existing subscription.
        vm.onLoadingSitesChanged(setOf(Site("msk", "Москва")))
        vm.onUnloadingSitesChanged(setOf(Site("spb", "Санкт-Петербург")))
        vm.onTrailerTypesChanged(setOf(TrailerType("Тент", "tent")))
        vm.onTrackButtonClicked()
        idleUntil { !vm.screenEventChannel.isEmpty }
        // tryReceive takes the event without suspending; on an empty channel getOrNull gives null
        // and the cast then fails the test.
        val event = vm.screenEventChannel.tryReceive().getOrNull() as FiltersScreenEvent.ShowSubscriptionCreatingErrorEvent
        assertEquals(CreateCargoSubscriptionExecutionError.SameSubscriptionExists, event.error)
    }
}
