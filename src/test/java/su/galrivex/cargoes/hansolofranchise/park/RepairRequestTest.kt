/*
 * Drives a signed-in carrier's repair-request view models against the session's backend: the list,
 * the create screen, the transport picker, the details chat and the cancel screen. Each test
 * builds its view models through their factories with empty creation extras and calls their
 * handlers in the order a user would. It then waits on state, or reads the next event, before
 * asserting. The create screen learns its truck only from the picker's ResourceSelected event, so
 * chooseTruck must run before a send can succeed. Results are checked in view-model state and also
 * in the backend's stored JSON and recorded calls.
 */
package su.galrivex.cargoes.hansolofranchise.park

import androidx.lifecycle.viewmodel.CreationExtras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.awaitValue
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.cancel_screen.CancelRepairRequestScreenViewModel
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.cancel_screen.ScreenEvent as CancelEvent
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.create_request.CreateRepairRequestViewModel
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.create_request.ScreenEvent as CreateEvent
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.details.DetailsRepairRequestViewModel
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.repair_request_list.RepairRequestListViewModel
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.select_vehicle.ScreenEvent as SelectEvent
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.select_vehicle.SelectTransportScreenViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

@RunWith(RobolectricTestRunner::class)
class RepairRequestTest {

    /**
     * Every test here runs signed in as the CARRIER account, and session.backend below is this
     * rule's backend.
     */
    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /**
     * loadFeatures runs before each test, ahead of any view model being built.
     */
    @Before fun features() = loadFeatures()

    /** Picks the seed's truck in the transport picker and hands it to the create screen, as the picker does. */
    private fun chooseTruck(vm: CreateRepairRequestViewModel) {
        val picker = SelectTransportScreenViewModel.Factory(TabItem.Trucks, null).create(SelectTransportScreenViewModel::class.java, CreationExtras.Empty)
        // The picker fills its items asynchronously, and selecting before they arrive would make
        // first() throw NoSuchElementException.
        idleUntil { picker.state.value.items.isNotEmpty() }
        picker.onTransportSelected(picker.state.value.items.first { it.id == "truck-1" })
        // The picker reports its choice as the next event on its channel. Any other event fails
        // the cast, and the resource is passed with the Trucks tab to match the picker's tab.
        vm.onResourceSelected((picker.eventChannel.next() as SelectEvent.ResourceSelected).selectedResource, TabItem.Trucks)
    }

    /** J77: the list shows requests; a new one needs a truck, then is commented on and cancelled. */
    @Test
    fun requestIsCreatedCommentedAndCancelled() {
        val list = RepairRequestListViewModel.Factory.create(RepairRequestListViewModel::class.java, CreationExtras.Empty)
        idleUntil { list.state.value.requests.isNotEmpty() }
        // single() also proves the list holds exactly one request, rep-1.
        assertEquals("rep-1", list.state.value.requests.single().id)

        val vm = CreateRepairRequestViewModel.Factory.create(CreateRepairRequestViewModel::class.java, CreationExtras.Empty)
        // With the Truck type chosen and no truck picked yet, the send must set the truck field's
        // error rather than create a request.
        vm.onTransportTypeChanged(vm.state.value.availableTypes.first { it.key == "Truck" })
        vm.onSendClicked()
        assertNotNull(vm.state.value.selectedTruck.error)

        chooseTruck(vm)
        vm.onTruckCommentChanged("Течь масла")
        vm.onSendClicked()
        // A successful send emits OpenRepairRequest with the new request's id, and the details and
        // cancel screens below are built for that id.
        val id = (vm.eventChannel.next() as CreateEvent.OpenRepairRequest).id

        val details = DetailsRepairRequestViewModel.Factory(id).create(DetailsRepairRequestViewModel::class.java, CreationExtras.Empty)
        idleUntil { details.state.value.addComment && !details.state.value.isLoading }   // the chat has loaded, as the user sees it
        details.onCommentChanged("Когда примете?")
        details.sendBtnClicked()
        // The comment is listed while it is being sent, so waiting for its isLoading to turn false
        // means the backend's answer has been applied.
        idleUntil { details.state.value.comments.singleOrNull()?.isLoading == false }
        assertEquals("Когда примете?", details.state.value.comments.single().comment)

        val cancel = CancelRepairRequestScreenViewModel.Factory(id).create(CancelRepairRequestScreenViewModel::class.java, CreationExtras.Empty)
        cancel.onCommentChanged("Починили сами")
        cancel.onDeleteClicked()
        assertEquals(CancelEvent.ShowRequestDeleted, cancel.eventChannel.next())
        // The stored request is found by id in the backend's repairRequests array.
        val saved = session.backend.db()["repairRequests"].asJsonArray.map { it.asJsonObject }.single { it["id"].asString == id }
        // Joining the truck number with the nested status.status checks both at once: cancelling
        // keeps the truck and sets Cancelled.
        assertEquals("А123ВС77 Cancelled", saved["truckRegNumber"].asString + " " + saved["status"].asJsonObject["status"].asString)
    }

    /** J77: a second tap on send while the first request is on its way makes no second repair request. */
    @Test
    fun secondSendTapMakesOneRequest() {
        val vm = CreateRepairRequestViewModel.Factory.create(CreateRepairRequestViewModel::class.java, CreationExtras.Empty)
        vm.onTransportTypeChanged(vm.state.value.availableTypes.first { it.key == "Truck" })
        chooseTruck(vm)
        vm.onTruckCommentChanged("Течь масла")
        vm.onSendClicked()
        // The second tap follows the first with no waiting, while the first send may still be in
        // flight.
        vm.onSendClicked()
        assertTrue(vm.eventChannel.next() is CreateEvent.OpenRepairRequest)
        idleUntil { !vm.state.value.isLoading }
        Thread.sleep(300)   // a second request, had one gone out with the first, has reached the stand-in by now
        // got returns the matching recorded calls, and exactly one POST means the second tap sent
        // nothing.
        assertEquals(1, session.backend.got("POST", "api/v1/repair-requests").size)
    }

    /** J77: retrying a comment that failed to send keeps the message the user is typing meanwhile. */
    @Test
    fun retryKeepsTypedMessage() {
        val details = DetailsRepairRequestViewModel.Factory("rep-1").create(DetailsRepairRequestViewModel::class.java, CreationExtras.Empty)
        idleUntil { details.state.value.addComment && !details.state.value.isLoading }
        val requests = session.backend.db()["repairRequests"].asJsonArray
        // Taking the request out of the backend's array under the backend's lock makes the next
        // comment send fail; the removed element is kept so it can be put back.
        val request = synchronized(session.backend) { requests.remove(0) }   // the server loses it: the send fails
        details.onCommentChanged("Когда примете?")
        details.sendBtnClicked()
        // The comment marked hasError is the one handed to onTryCommentSend below.
        val failed = awaitValue { details.state.value.comments.firstOrNull { it.hasError } }
        // The request is restored before the retry so that the retry can succeed.
        synchronized(session.backend) { requests.add(request) }
        // This is a new draft typed between the failure and the retry. The asserts below check
        // that the retry sends the failed text and leaves this draft in newComment.
        details.onCommentChanged("И сколько это стоит?")
        details.onTryCommentSend(failed)
        idleUntil { details.state.value.comments.singleOrNull()?.isLoading == false }
        assertEquals("Когда примете?", details.state.value.comments.single().comment)
        assertEquals("И сколько это стоит?", details.state.value.newComment)
    }
}
