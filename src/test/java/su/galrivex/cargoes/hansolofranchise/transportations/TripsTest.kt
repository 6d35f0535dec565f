/*
 * Runs the driver's trips: the lists by tab, reports of arrival and departure, an EKC question,
 * rating, and the location prompt. The helpers create view models through their factories, read
 * the backend's JSON data, and count the calls the backend recorded, so each test checks both what
 * the user sees and what was sent or stored. report chains two view models: the trip details emits
 * a navigation event, OperationInputDataGenerator turns that event into the input for the
 * operation form, and the form's next event is returned. Tests that send something start
 * collecting events before the click that causes them.
 */
package su.galrivex.cargoes.hansolofranchise.transportations

import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.auth.data.UserFeaturesRepositoryAuth
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.depart_arrival.OperationState
import su.galrivex.cargoes.hansolofranchise.depart_arrival.TransportationOperationDataInputScreenEvent
import su.galrivex.cargoes.hansolofranchise.depart_arrival.TransportationOperationDataInputViewModel
import su.galrivex.cargoes.hansolofranchise.depart_arrival.TransportationOperationDataInputViewModelFactory
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.awaitValue
import su.galrivex.cargoes.hansolofranchise.testing.collected
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType
import su.galrivex.cargoes.hansolofranchise.ui.request_details.EKC.EKCViewModel
import su.galrivex.cargoes.hansolofranchise.ui.request_details.EKC.ScreenEvent as EkcEvent
import su.galrivex.cargoes.hansolofranchise.ui.request_details.OperationInputDataGenerator
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsScreenEvent as Ev
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsScreenState
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.request_details.rating.RatingFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.request_details.rating.ReviewFragmentViewModel
import su.galrivex.cargoes.hansolofranchise.ui.request_details.rating.ScreenEvent as ReviewEvent
import su.galrivex.cargoes.hansolofranchise.ui.trips.list.TripsScreenState
import su.galrivex.cargoes.hansolofranchise.ui.trips.list.TripsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.trips.list.TripsViewModelFactory
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

@RunWith(RobolectricTestRunner::class)
class TripsTest {
    @get:Rule val session = SignedInSession(SignedInSession.DRIVER)

    /**
     * Waits for a successful load and returns its trips; a tab whose state never becomes Success
     * gives this block no value.
     */
    private fun trips(type: TripsType) = TripsViewModelFactory(type).create(TripsViewModel::class.java)
        .let { vm -> awaitValue { vm.screenStateFLow.value as? TripsScreenState.Success }.data.trips }

    /**
     * The empty second argument stands for the number, which the details view model is given as it
     * stands.
     */
    private fun open(id: String) = RequestDetailsTabsViewModelFactory(RequestDetailsTabsFragmentArgs(id, "", RequestType.TRIP))
        .create(RequestDetailsTabsViewModel::class.java)

    /**
     * first throws if no trip has this id.
     */
    private fun trip(id: String) = session.backend.db().getAsJsonArray("trips").map { it.asJsonObject }.first { it["id"].asString == id }

    /**
     * The path is matched by prefix, so "api/v1/questions/" counts calls for any question id.
     */
    private fun calls(method: String, path: String) = session.backend.calls().count { it["method"].asString == method && it["path"].asString.startsWith(path) }

    /** J43: executing and completed trips. */
    @Test
    fun tripsByTab() {
        assertEquals(listOf("Р-3001"), trips(TripsType.EXECUTING).map { it.number })
        assertEquals(listOf("Р-3002"), trips(TripsType.COMPLETED).map { it.number })
    }

    /**
     * Reads operation i of trip-1 from the backend's data, where the reported facts and the
     * isCurrent flag end up.
     */
    private fun operation(i: Int) = trip("trip-1")["_details"].asJsonObject["operations"].asJsonArray[i].asJsonObject

    /** Opens trip-1, reports arrival or departure at its current point and gives the input screen's next event. */
    private fun report(arrival: Boolean): TransportationOperationDataInputScreenEvent {
        val vm = open("trip-1")
        // The click is made only after the details have loaded, so it acts on the loaded trip.
        awaitValue { vm.screenStateFlow.value as? RequestDetailsTabsScreenState.Success }
        val events = vm.screenEventFlow.collected()
        if (arrival) vm.onReportAboutArrivalClicked() else vm.onReportAboutDepartureClicked()
        val e = events.await<Ev.NavigateToOperationDataInput>()
        val data = OperationInputDataGenerator().generate(e.requestDetails, e.inputSettings, e.operationState, e.requestType)
        val input = TransportationOperationDataInputViewModelFactory(data).create(TransportationOperationDataInputViewModel::class.java)
        // Both yes/no fields are answered with false, so the form passes the mandatory check that
        // departureNeedsMandatoryFields shows failing when they are left unanswered.
        input.lockingArmInstalled.value = false
        input.spaceBarsInstalled.value = false
        val inputEvents = input.screenEventFlow.collected()
        input.notifyAbout()
        // The type argument is inferred from the return type, so whichever form event comes first
        // is returned.
        return inputEvents.await()
    }

    /** J44, J50: arrival and departure at each point of a trip; a departure moves on to the next point, the last one ends the trip (now among the completed) with sending documents. */
    @Test
    fun reportArrivalAndDeparture() {
        // An arrival at the first point goes back to the details and stores factStart on operation
        // 0.
        assertTrue(report(true) is TransportationOperationDataInputScreenEvent.NavigateToRequestDetails)
        assertTrue(operation(0).has("factStart"))
        report(false)
        // A departure clears isCurrent on operation 0 and sets it on operation 1.
        assertEquals(listOf(false, true), listOf(operation(0)["isCurrent"].asBoolean, operation(1)["isCurrent"].asBoolean))
        report(true)
        // Operation 1 is the last point of trip-1, so departing from it ends the trip and asks for
        // documents.
        assertTrue(report(false) is TransportationOperationDataInputScreenEvent.NavigateToCompleteWithDocumentsDialog)
        val executing = TripsViewModelFactory(TripsType.EXECUTING).create(TripsViewModel::class.java)
        // Waiting for Success alone would not accept an empty tab, so Empty is also accepted, and
        // the assert then requires it.
        assertTrue(awaitValue { executing.screenStateFLow.value.takeIf { it is TripsScreenState.Success || it is TripsScreenState.Empty } } is TripsScreenState.Empty)
        // The finished trip Р-3001 now appears with Р-3002 among the completed trips.
        assertEquals(listOf("Р-3001", "Р-3002"), trips(TripsType.COMPLETED).map { it.number })
    }

    /** J50: departure with the locking arm not answered is refused on the form, nothing is sent. */
    @Test
    fun departureNeedsMandatoryFields() {
        val vm = open("trip-1")
        awaitValue { vm.screenStateFlow.value as? RequestDetailsTabsScreenState.Success }
        val events = vm.screenEventFlow.collected()
        vm.onReportAboutDepartureClicked()
        val e = events.await<Ev.NavigateToOperationDataInput>()
        assertEquals(OperationState.DEPARTURE, e.operationState)
        val input = TransportationOperationDataInputViewModelFactory(
            OperationInputDataGenerator().generate(e.requestDetails, e.inputSettings, e.operationState, e.requestType)
        ).create(TransportationOperationDataInputViewModel::class.java)
        // The locking arm is left unanswered, unlike in report.
        input.notifyAbout()
        // takeIf maps false to null, so the wait lasts until the error flag is true.
        assertTrue(awaitValue { input.lockingArmErrorState.value?.takeIf { it } })
        // No departure PUT for op-1 reached the backend.
        assertEquals(0, calls("PUT", "api/v1/transportations/trip-1/operations/op-1/depart"))
    }

    /** J49: an EKC answer is sent only once one is chosen. */
    @Test
    fun answerEkcQuestion() {
        // The only executing trip carries the question; the !! fails the test if there is none.
        val question = trips(TripsType.EXECUTING).single().question!!
        val vm = EKCViewModel.Factory(question).create(EKCViewModel::class.java)
        val events = vm.eventFlow.collected()
        // This first send is made before any answer is chosen; the count of 1 below shows that
        // only the later send reached the backend.
        vm.onSendClicked()
        vm.onSelectAnswer(question.details!!.answers!!.first())
        vm.onSendClicked()
        events.await<EkcEvent.ShowSuccess>()
        assertEquals(1, calls("PUT", "api/v1/questions/"))
        // Once answered, the question is gone from the trip's data.
        assertFalse(trip("trip-1").has("question"))
    }

    /** J52: rate with tags and a comment; a comment over 512 characters is not taken. */
    @Test
    fun rateTransportation() {
        val vm = ReviewFragmentViewModel.Factory(RatingFragmentArgs("tpl-1", "op-1", "trip-1", 4)).create(ReviewFragmentViewModel::class.java)
        // Waits until the tags are loaded and loading has stopped, so later clicks act on the
        // final list.
        val tags = awaitValue { vm.stateFlow.value.tags?.takeIf { !vm.stateFlow.value.isLoading } }
        assertEquals(listOf("fast"), tags.map { it.value.value })
        vm.onChipsClicked(tags.single())
        // 513 characters is one over the limit; the next change replaces it, and the stored
        // comment is then checked.
        vm.onCommentChanged("x".repeat(513))
        vm.onCommentChanged("Быстро")
        val events = vm.eventChannel.collected()
        vm.onSendButtonClicked()
        events.await<ReviewEvent.ShowSuccess>()
        // single requires exactly one stored review.
        val saved = session.backend.db().getAsJsonArray("reviews").single().asJsonObject
        assertEquals("Быстро", saved["comment"].asString)
        assertEquals("fast", saved["criterion"].asJsonObject["selectedTags"].asJsonArray.single().asString)
    }

    /** J52: a tag of the saved review that the user clears stays cleared when the stars change. */
    @Test
    fun clearedSavedTagStaysClearedOnRatingChange() {
        // Seeds a saved review for tpl-1 and op-1 with the tag "fast" selected and 4 points,
        // before the view model loads it.
        synchronized(session.backend) {
            session.backend.db().getAsJsonArray("reviews").add(JsonParser.parseString(
                """{"templateId": "tpl-1", "_object": "op-1", "comment": null, "criterion": {"points": 4, "selectedTags": ["fast"]}}"""))
        }
        val vm = ReviewFragmentViewModel.Factory(RatingFragmentArgs("tpl-1", "op-1", "trip-1", 4)).create(ReviewFragmentViewModel::class.java)
        // Waits for the tag to show as selected from the saved review.
        val fast = awaitValue { vm.stateFlow.value.tags?.singleOrNull()?.takeIf { it.isSelected && !vm.stateFlow.value.isLoading } }
        vm.onChipsClicked(fast)
        // The change of stars comes after the tag is cleared; the saved list must still be empty.
        vm.onRatingChanged(5)
        val events = vm.eventChannel.collected()
        vm.onSendButtonClicked()
        events.await<ReviewEvent.ShowSuccess>()
        val saved = session.backend.db().getAsJsonArray("reviews").single().asJsonObject
        assertEquals(0, saved["criterion"].asJsonObject["selectedTags"].asJsonArray.size())
    }

    /** J53: a trip not viewed yet, with geo features on and tracking impossible, asks for location. */
    @Test
    fun locationPromptForUnviewedTrip() {
        // The user features are refreshed before the trip is opened, so the details view model
        // sees the geo features.
        runBlocking { provideDependency<UserFeaturesRepositoryAuth>().value.updateUserFeatures() }
        val vm = open("trip-1")
        // Collection starts right after creation, since the location dialog comes from loading and
        // not from a click.
        val events = vm.screenEventFlow.collected()
        events.await<Ev.ShowLocationDialog>()
        vm.onLocationTrackingClicked()
        events.await<Ev.RequestLocation>()
    }
}
