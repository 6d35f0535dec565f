/*
 * Drives the cargo subscription view models (list, create or edit, delete) directly, without any
 * screen, for a signed-in carrier session. Each test builds a view model through its factory and
 * subscribes to its event flow with collected() before acting. It then waits with idleUntil for a
 * state or event and asserts on it. listed() builds a fresh list view model after a change, so the
 * names it returns show what the backend holds after create, edit or delete rather than what an
 * older view model cached.
 */
package su.galrivex.cargoes.hansolofranchise.search

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.reports.idleUntil
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating.CargoSubscriptionCreatingScreenEvent.ShowEmptySubscriptionCreatingErrorEvent
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating.CargoSubscriptionCreatingScreenEvent.ShowSubscriptionSavedEvent
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating.CargoSubscriptionCreatingScreenState
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating.CargoSubscriptionCreatingViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating.CargoSubscriptionCreatingViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_deleting.CargoSubscriptionDeletingScreenEvent.DeletedEvent
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_deleting.CargoSubscriptionDeletingViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_deleting.CargoSubscriptionDeletingViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions.CargoSubscriptionsScreenEvent.ShowSubscriptionCargos
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions.CargoSubscriptionsScreenState
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions.CargoSubscriptionsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions.CargoSubscriptionsViewModelFactory

@RunWith(RobolectricTestRunner::class)
class CargoSubscriptionsTest {

    /**
     * JUnit makes a new test class instance for each test method, so each test gets its own rule
     * instance.
     */
    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /**
     * Returns the names of the stored subscriptions, read through a new list view model; names may
     * be null.
     */
    private fun listed(): List<String?> {
        val vm = CargoSubscriptionsViewModelFactory().create(CargoSubscriptionsViewModel::class.java)
        // Accepts NoSubscriptions as well as Success, because after a delete the list can be
        // empty; the wait's result is not checked here.
        idleUntil { vm.screenStateFlow.value.let { it is CargoSubscriptionsScreenState.Success || it is CargoSubscriptionsScreenState.NoSubscriptions } }
        // The safe cast yields null for NoSubscriptions (or a state that never settled), and
        // orEmpty turns that into an empty list, which is what delete() expects.
        return (vm.screenStateFlow.value as? CargoSubscriptionsScreenState.Success)?.subscriptions.orEmpty().map { it.name }
    }

    /** J28: the list shows the stored subscription with its new-cargo count; a tap hands its id on. */
    @Test
    fun listAndApply() {
        val vm = CargoSubscriptionsViewModelFactory().create(CargoSubscriptionsViewModel::class.java)
        // Collection starts on an unconfined dispatcher before the click, so an event emitted by
        // onSubscriptionClicked is captured.
        val events = vm.screenEventFlow.collected()
        assertTrue(idleUntil { vm.screenStateFlow.value is CargoSubscriptionsScreenState.Success })
        // single() also asserts that exactly one subscription is listed.
        val sub = (vm.screenStateFlow.value as CargoSubscriptionsScreenState.Success).subscriptions.single()
        // Comparing one pair shows both values in a single failure message; the new-cargo count is
        // a string, so "1" and not 1.
        assertEquals("sub-1" to "1", sub.id to sub.newCargoOrdersCount)
        vm.onSubscriptionClicked("sub-1")
        // The wait's result is ignored; events.single() below fails if no event arrived.
        idleUntil { events.isNotEmpty() }
        assertEquals(ShowSubscriptionCargos("sub-1"), events.single())
    }

    /** J29: empty form is refused; a new one is created; an existing one loads and is renamed. */
    @Test
    fun createAndEdit() {
        // A null id opens the form for a new subscription; "sub-1" below opens the stored one for
        // editing.
        val create = CargoSubscriptionCreatingViewModelFactory(null).create(CargoSubscriptionCreatingViewModel::class.java)
        val events = create.screenEventFlow.collected()
        // This first save runs with no site chosen and must produce the empty-form error; the
        // second save, after a loading site is set, must produce the saved event, and listOf
        // checks that order.
        create.onSaveButtonClicked()
        create.onLoadingSitesChanged(setOf(Site("kzn", "Казань")))
        create.onSaveButtonClicked()
        idleUntil { events.size == 2 }
        assertEquals(listOf(ShowEmptySubscriptionCreatingErrorEvent, ShowSubscriptionSavedEvent), events)

        val edit = CargoSubscriptionCreatingViewModelFactory("sub-1").create(CargoSubscriptionCreatingViewModel::class.java)
        val editEvents = edit.screenEventFlow.collected()
        // Waits until the stored subscription's loading sites appear in the Idle state, so the
        // rename and save act on the loaded subscription rather than on the form as it starts.
        idleUntil { (edit.screenStateFlow.value as? CargoSubscriptionCreatingScreenState.Idle)?.data?.cargosFilters?.loadingSites?.isNotEmpty() == true }
        edit.onSubscriptionNameChangedByUser("Рейс в Питер")
        edit.onSaveButtonClicked()
        idleUntil { editEvents.isNotEmpty() }
        assertEquals(ShowSubscriptionSavedEvent, editEvents.single())
        val names = listed()
        // Two names: the subscription created above and the renamed "sub-1". A rename that stored
        // a copy would give three.
        assertTrue(names.size == 2 && "Рейс в Питер" in names)
    }

    /** J30: deleting a subscription removes it on the backend and reports the id. */
    @Test
    fun delete() {
        // The factory receives the id of the subscription to delete.
        val vm = CargoSubscriptionDeletingViewModelFactory("sub-1").create(CargoSubscriptionDeletingViewModel::class.java)
        val events = vm.screenEventFlow.collected()
        vm.onDeleteButtonClicked()
        idleUntil { events.isNotEmpty() }
        assertEquals(DeletedEvent("sub-1"), events.single())
        // An empty list afterwards also requires "sub-1" to have been the only stored
        // subscription.
        assertEquals(emptyList<String>(), listed())
    }
}
