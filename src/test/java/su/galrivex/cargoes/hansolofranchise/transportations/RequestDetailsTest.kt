/*
 * Tests a carrier's transportation requests against the backend: opening and signing with an SMS
 * code, editing the payment, rejecting with reasons, reloading reasons after a failure, and
 * reading the history. Most tests build view models from their factories and call their handlers
 * directly. They collect events with collected() and wait with awaitValue or await, both of which
 * idle the paused main looper, then check the result in the backend's JSON data. Two tests instead
 * start the whole app through AppScreens, tap its screens and check the back stack and the shown
 * texts. Signing reads the code the backend last sent to the carrier, so it must follow the action
 * that asks for verification.
 */
package su.galrivex.cargoes.hansolofranchise.transportations

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.constants.PaymentMethod
import su.galrivex.cargoes.hansolofranchise.reports.idleUntil
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.awaitValue
import su.galrivex.cargoes.hansolofranchise.testing.collected
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.cargo_request.EditRequestDetails
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.verification.TransportationRequestVerificationScreenData
import su.galrivex.cargoes.hansolofranchise.ui.edit_request_details.EditRequestDetailsScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.edit_request_details.EditRequestDetailsScreenState
import su.galrivex.cargoes.hansolofranchise.ui.edit_request_details.EditRequestDetailsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.edit_request_details.EditRequestDetailsViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsScreenEvent as Ev
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsScreenState
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.transportation.history.TransportationHistoryFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.transportation.history.TransportationHistoryScreenState
import su.galrivex.cargoes.hansolofranchise.ui.transportation.history.TransportationHistoryViewModel
import su.galrivex.cargoes.hansolofranchise.ui.transportation.history.TransportationHistoryViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.transportation.reject.TransportationRejectFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.transportation.reject.TransportationRejectScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.transportation.reject.TransportationRejectViewModel
import su.galrivex.cargoes.hansolofranchise.ui.transportation.reject.TransportationRejectViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.transportation.verification.TransportationRequestVerificationEvent
import su.galrivex.cargoes.hansolofranchise.ui.transportation.verification.TransportationRequestVerificationViewModel
import su.galrivex.cargoes.hansolofranchise.ui.transportation.verification.TransportationRequestVerificationViewModelFactory
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

@RunWith(RobolectricTestRunner::class)
class RequestDetailsTest {
    /**
     * Signed in as the carrier, so verify and sign read the SMS code the backend last sent to this
     * phone.
     */
    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /**
     * Only the two tests with screen qualifiers start the app through this; the others drive view
     * models alone.
     */
    private val screens = AppScreens(session)

    /**
     * close() tears the activity down only if start() ran, so the view-model tests pass through it
     * unaffected.
     */
    @After
    fun closeApp() = screens.close()

    /**
     * Builds the details view model for a transportation id with an empty second argument. It then
     * idles the main looper until the state is Success; awaitValue throws AssertionError after
     * 1500 rounds, so callers may cast the state to Success.
     */
    private fun open(id: String): RequestDetailsTabsViewModel {
        val vm = RequestDetailsTabsViewModelFactory(RequestDetailsTabsFragmentArgs(id, "", RequestType.TRANSPORTATION)).create(RequestDetailsTabsViewModel::class.java)
        awaitValue { vm.screenStateFlow.value as? RequestDetailsTabsScreenState.Success }
        return vm
    }

    /**
     * Reads status.status of the transportation with that id from the backend's JSON; first throws
     * if no transportation has that id.
     */
    private fun status(id: String) = session.backend.db().getAsJsonArray("transportations")
        .map { it.asJsonObject }.first { it["id"].asString == id }.getAsJsonObject("status")["status"].asString

    /**
     * Collection starts before the code is typed and sent, so events from the verify click land in
     * the returned list. That list keeps filling as the looper idles, and callers wait on it with
     * await. The !! fails the test when no code was sent to the carrier.
     */
    private fun verify(data: TransportationRequestVerificationScreenData): List<TransportationRequestVerificationEvent> {
        val vm = TransportationRequestVerificationViewModelFactory(data).create(TransportationRequestVerificationViewModel::class.java)
        val events = vm.screenEventsFlow.collected()
        vm.onCodeChanged(session.backend.lastCode(SignedInSession.CARRIER)!!)
        vm.onVerifyCodeButtonClicked()
        return events
    }

    /** J44, J45: open a transportation awaiting signing and sign it with the SMS code. */
    @Test
    fun openAndSignWithSmsCode() {
        val vm = open("tr-1")
        // The cast fails the test if the details are of another type.
        val details = (vm.screenStateFlow.value as RequestDetailsTabsScreenState.Success).screenData.requestDetails as TransportationRequestDetails
        assertEquals("П-2001", details.info?.number)
        // Collected before the click, so the navigation event the click leads to lands in the
        // list.
        val events = vm.screenEventFlow.collected()
        vm.onAcceptButtonClicked()
        val e = events.await<Ev.NavigateToRequestVerification>()
        // The navigation event's fields are handed on as the verification screen's data.
        verify(TransportationRequestVerificationScreenData(e.requestId, e.requestVerification, e.operationsRequestBody, e.transportationStatusName))
            .await<TransportationRequestVerificationEvent.RequestVerifiedEvent>()
        // Checked in the backend's data, not on the screen.
        assertEquals("Signed", status("tr-1"))
    }

    /** J45, J46: signed from the dashboard, then edited from the list: back goes to the list, then the dashboard, past neither the edit form nor the request as it was. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp-xhdpi")
    fun signedCodeScreenIsLeftBehind() {
        // Sets _news on the first user, the same flag DepartureFormTest sets for a driver whose
        // news sheet is behind.
        session.backend.db().getAsJsonArray("users")[0].asJsonObject.addProperty("_news", true)
        session.backend.db().getAsJsonArray("transportations")[0].asJsonObject.getAsJsonObject("_details").addProperty("isViewed", true)   // no location prompt
        // Started without the driver flag, so no location request is skipped.
        val main = screens.start()
        screens.at(R.id.dashboardFragment)
        screens.click("П-2001")
        // Waits for the details screen and then for its contract text, so later taps wait until
        // that text is shown.
        fun opened() = screens.at(R.id.requestDetailsTabsFragment).also { screens.seen("Договор перевозки") }
        fun tapLast(text: String) {   // the buttons end the list
            // Scrolls each shown list that is not a ViewPager2's own page to its last item. This
            // lays out and shows the button that ends the list before tapView looks for a shown
            // TextView with that text.
            screens.views().filterIsInstance<RecyclerView>().filter { it.isShown && it.parent !is ViewPager2 }.forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            screens.tapView(text)
        }
        // Types the code last sent to the carrier into the verification screen, taps verify and
        // waits for the destination the signing leads to.
        fun sign(to: Int) {
            screens.at(R.id.transportationRequestVerificationFragment)
            main.findViewById<TextView>(R.id.codeEdit).text = session.backend.lastCode(SignedInSession.CARRIER)
            main.findViewById<ProgressingButton>(R.id.verifyButton).button.performClick()
            screens.at(to)
        }
        opened()
        tapLast(main.getString(R.string.button_accept))
        // Signing the accepted request leads to the transportations list.
        sign(R.id.transportationsTabsFragment)
        assertEquals("Signed", status("tr-1"))
        screens.tapView("П-2001")
        opened()
        // The edit item sits in the menu opened by the more button's action view; the !! fails the
        // test if that button has no action view.
        main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.more_button).actionView!!.performClick()
        screens.tapView(main.getString(R.string.title_menu_edit))
        screens.tapView("Быстрая оплата")
        tapLast(main.getString(R.string.button_make_request))
        // Signing an edit returns to the request's details.
        sign(R.id.requestDetailsTabsFragment)
        main.onBackPressedDispatcher.onBackPressed()
        screens.at(R.id.transportationsTabsFragment)   // not the signed edit form
        main.onBackPressedDispatcher.onBackPressed()
        screens.at(R.id.dashboardFragment)   // not the request it was signed from, nor its code
    }

    /** J44: a contract without a signing date: the header names the contract and shows no "null" date. */
    @Test
    @Config(qualifiers = "w360dp-h1200dp-xhdpi")
    fun contractWithoutSigningDateShowsNoNullDate() {
        session.backend.db().getAsJsonArray("users")[0].asJsonObject.addProperty("_news", true)
        val details = session.backend.db().getAsJsonArray("transportations")[0].asJsonObject.getAsJsonObject("_details")
        details.addProperty("isViewed", true)   // no location prompt
        // Dropping signingDate leaves the contract header with no date to show.
        details.getAsJsonObject("info").getAsJsonObject("contractor").remove("signingDate")
        screens.start()
        screens.at(R.id.dashboardFragment)
        screens.click("П-2001")
        screens.at(R.id.requestDetailsTabsFragment)
        screens.seen("Договор перевозки № П-1")
        // The whole header text is the assertion's message, so a failure shows what was rendered.
        val contract = screens.texts().first { it.startsWith("Договор перевозки № П-1") }
        assertFalse(contract, "null" in contract)
    }

    /** J46: change the payment to express and confirm the change with the SMS code. */
    @Test
    fun editPaymentAndConfirm() {
        // Collects the details events, taps edit and takes the NavigateToEditRequestDetails event
        // as the edit form's data.
        val details = open("tr-1").let { vm -> vm.screenEventFlow.collected().also { vm.onEditButtonClicked() }.await<Ev.NavigateToEditRequestDetails>() }
        val d = details.requestDetails
        // A null id, placement id or status name becomes an empty string through orEmpty.
        val edit = EditRequestDetails(d.id.orEmpty(), d.info?.orderPlacementId.orEmpty(), d.info?.status?.name.orEmpty(),
            d.resources, d.fuelAfterLoading, d.info?.versionStamp, details.operationsRequestBody)
        val vm = EditRequestDetailsViewModelFactory(details.contractId, edit).create(EditRequestDetailsViewModel::class.java)
        awaitValue { vm.screenStateFlow.value as? EditRequestDetailsScreenState.Success }
        val events = vm.screenEventFlow.collected()
        vm.onPaymentSelected(PaymentMethod.EXPRESS)
        vm.onMakeRequestButtonClicked()
        val e = events.await<EditRequestDetailsScreenEvent.ShowRequestVerificationEvent>()
        // Unlike openAndSignWithSmsCode, the screen data here carries a trailing true, and the
        // awaited event is the editing one.
        verify(TransportationRequestVerificationScreenData(e.requestId, e.requestVerification, edit.operationsRequestBody, e.transportationStatusName, true))
            .await<TransportationRequestVerificationEvent.EditingRequestVerifiedEvent>()
        val tr = session.backend.db().getAsJsonArray("transportations")[0].asJsonObject
        // Reads expressPayment of the first transportation in the backend's data.
        assertEquals(true, tr["expressPayment"].asBoolean)
    }

    /** J47: reject needs a reason, a comment where the reason asks for one, then rejects. */
    @Test
    fun rejectWithReasonAndComment() {
        val vm = TransportationRejectViewModelFactory(TransportationRejectFragmentArgs("tr-2", "П-2002", null, false))
            .create(TransportationRejectViewModel::class.java)
        // takeIf gives null for an empty list, so awaitValue keeps idling until the reasons have
        // loaded.
        val reasons = awaitValue { vm.screenStateFlow.value.rejectReasons.takeIf { it.isNotEmpty() } }
        val required = ResourcesUtils.getString(R.string.error_required_field)
        // Confirming with no reason chosen sets the required-field message as the reason error.
        vm.onConfirmButtonClicked()
        assertEquals(required, vm.screenStateFlow.value.reasonError)
        // Picks the first reason that asks for a comment; first throws if no reason does.
        vm.onRejectReasonSelected(reasons.first { it.commentRequired })
        vm.onConfirmButtonClicked()
        assertEquals(required, vm.screenStateFlow.value.commentError)
        // Collected only now, so the list holds events from the last confirm onward.
        val events = vm.screenEventsFlow.collected()
        vm.onCommentChanged("Машина сломалась")
        // With both a reason and a comment set, the confirm goes through and the backend's status
        // becomes Rejected.
        vm.onConfirmButtonClicked()
        events.await<TransportationRejectScreenEvent.Rejected>()
        assertEquals("Rejected", status("tr-2"))
    }

    /** J47: when the reasons fail to load, "try again" loads them and the form replaces the error. */
    @Test
    fun rejectReasonsLoadOnTryAgain() {
        val db = session.backend.db()
        // Replaces rejectReasons with a plain string while holding the backend's monitor. The list
        // that remove takes out is kept so it can be put back.
        val reasons = synchronized(session.backend) { db.remove("rejectReasons").also { db.addProperty("rejectReasons", "not a list") } }
        val vm = TransportationRejectViewModelFactory(TransportationRejectFragmentArgs("tr-2", "П-2002", null, false))
            .create(TransportationRejectViewModel::class.java)
        assertTrue(idleUntil { vm.screenStateFlow.value.hasError })   // runs the clock through the read retries

        // Restores the saved list, again under the backend's monitor, before asking to load once
        // more.
        synchronized(session.backend) { db.add("rejectReasons", reasons) }
        vm.tryAgain()
        // Waits for a non-empty list again; the two checks below then require that both the
        // loading flag and the error have been cleared.
        awaitValue { vm.screenStateFlow.value.rejectReasons.takeIf { it.isNotEmpty() } }
        assertFalse(vm.screenStateFlow.value.isLoading)
        assertFalse(vm.screenStateFlow.value.hasError)
    }

    /** J48: the history of a transportation. */
    @Test
    fun history() {
        val vm = TransportationHistoryViewModelFactory(TransportationHistoryFragmentArgs("tr-1", "П-2001"))
            .create(TransportationHistoryViewModel::class.java)
        // Waits for the Success state and takes its history.
        val h = awaitValue { vm.screenStateFlow.value as? TransportationHistoryScreenState.Success }.history
        // single() fails unless exactly one event exists, and a null events list makes the
        // comparison fail.
        assertEquals("Заявка создана", h.events?.single()?.description)
    }
}
