/*
 * Tests the cargo request flow, from the request form through the SMS code check until the cargo
 * becomes a transportation in the backend. Most tests work on view models. form opens the request
 * view model, for non-obligatory types after getting the cargo's full info from the card. request
 * fills it with the first catalog truck and driver and submits. verification builds the code
 * screen's view model from the resulting event. Two tests instead start MainActivity and navigate
 * to the request screen, to check real fragments and drawing. Results are read from the backend's
 * call log and its transportations data.
 */
package su.galrivex.cargoes.hansolofranchise.cargo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestCatalogModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestCatalogSearchData
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestDriversCatalogModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestTrucksCatalogModel
import su.galrivex.cargoes.hansolofranchise.testing.AppScreens
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoBlockState
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoScreenState
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoViewModel
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request.CargoRequestFragment
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request.CargoRequestFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request.CargoRequestScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request.CargoRequestScreenState
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request.CargoRequestViewModel
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request.CargoRequestViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.main.MainActivity
import su.galrivex.cargoes.hansolofranchise.ui.request_verification.CargoRequestVerificationEvent
import su.galrivex.cargoes.hansolofranchise.ui.request_verification.CargoRequestVerificationViewModel
import su.galrivex.cargoes.hansolofranchise.ui.request_verification.CargoRequestVerificationViewModelFactory
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

/**
 * Polls the channel inside idleUntil and returns the first event received that is of type E.
 * reified makes the is E check possible at run time. An event of another type is held only until a
 * newer one replaces it.
 */
inline fun <reified E> Channel<in E>.await(): E {
    var event: Any? = null
    idleUntil { event = tryReceive().getOrNull() ?: event; event is E }
    return event as E
}

@RunWith(RobolectricTestRunner::class)
class CargoRequestTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /**
     * Obligatory requests pass null as the info. Other types load the card, press take-cargo and
     * take fullInfo from the ShowCargoRequestEvent, which is the info the card hands on to the
     * request screen.
     */
    private fun form(type: RequestType = RequestType.Simple, id: String = "cargo-1"): CargoRequestViewModel {
        val info = if (type == RequestType.Obligatory) null else CargoViewModelFactory(id).create(CargoViewModel::class.java).run {
            idleUntil { (screenStateFlow.value as? CargoScreenState.Success)?.state == CargoBlockState.Success }
            onTakeCargoButtonClicked(false)
            screenEventsChannel.await<CargoScreenEvent.ShowCargoRequestEvent>().fullInfo
        }
        val vm = CargoRequestViewModelFactory(CargoRequestFragmentArgs(id, type, info)).create(CargoRequestViewModel::class.java)
        // The form is returned only once its state is ShowCargoRequestState.
        idleUntil { vm.screenStateFlow.value is CargoRequestScreenState.ShowCargoRequestState }
        return vm
    }

    /**
     * Runs the suspending catalog query on the test thread for contract-1 and the cargo id, and
     * returns the source of the first value found. The cast and first() throw if the call fails or
     * returns no values.
     */
    private fun first(model: CargoRequestCatalogModel, id: String) = runBlocking {
        val r = model.getCatalogValues(CargoRequestCatalogSearchData("contract-1", id, null, null), Pagination(1, 16))
        (r as ExecutionResult.Success).data.catalogValues!!.first().source
    }

    /**
     * vm defaults to a new form only when none is passed, so acceptsObligatoryCargo can reuse a
     * form it has already inspected. Blocks until the verification event arrives and returns it.
     */
    fun request(type: RequestType = RequestType.Simple, id: String = "cargo-1", vm: CargoRequestViewModel = form(type, id)): CargoRequestScreenEvent.ShowCargoRequestVerificationEvent {
        vm.onContractSelected("contract-1")
        // Waits for ShowCargoRequestState again after the contract pick and before the truck and
        // driver are set.
        idleUntil { vm.screenStateFlow.value is CargoRequestScreenState.ShowCargoRequestState }
        // The catalog source is cast to Truck here and to Driver below, and the cast throws if the
        // model returns another type.
        vm.onTruckSelected(first(provideModel<CargoRequestTrucksCatalogModel>(), id) as Truck)
        vm.onDriverSelected(first(provideModel<CargoRequestDriversCatalogModel>(), id) as Driver)
        vm.onMakeRequestButtonClicked()
        return vm.eventChannel.await()
    }

    /** J37: a filled request asks the backend for an SMS code and opens the code screen. */
    @Test
    fun requestsCargo() {
        assertTrue(request().requestVerification.documentId != null)
        assertTrue(session.called("POST", "api/v1/cargoes/available/cargo-1/send-sign-code"))
    }

    /** J21, J37, J38, J39: the screen opened by the list button takes the catalog picks and opens the code screen, whose field takes the SMS code; the success screen offers the fuel discount for the cargo's 710 km. */
    @Test
    fun requestScreenOpensVerification() {
        // Builds MainActivity through its whole setup and takes its nav host, so navigation and
        // fragment results pass through the real screens.
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        host.navController.navigate(MainNavigationDirections.actionToCargoRequest("cargo-1"))
        idleUntil { host.childFragmentManager.primaryNavigationFragment is CargoRequestFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as CargoRequestFragment
        val vm = ViewModelProvider(screen)[CargoRequestViewModel::class.java]
        // Waits until a contract is selected and isRecalculation is false before sending any pick.
        idleUntil { vm.getSelectedContract() != null && !vm.isRecalculation }
        // Stands in for the catalog screens returning a choice: a fragment result under key RESULT
        // on the parent fragment manager. The truck goes under TRUCK and the driver under DRIVER,
        // in two separate results.
        screen.parentFragmentManager.setFragmentResult("RESULT", bundleOf("TRUCK" to first(provideModel<CargoRequestTrucksCatalogModel>(), "cargo-1")))
        screen.parentFragmentManager.setFragmentResult("RESULT", bundleOf("DRIVER" to first(provideModel<CargoRequestDriversCatalogModel>(), "cargo-1")))
        // Calls the list's button handler directly with a MAKE_REQUEST item instead of tapping a
        // row.
        screen.onButtonClicked(ListItem(id = "MAKE_REQUEST", data = Unit))
        idleUntil { host.navController.currentDestination?.id == R.id.cargoRequestVerificationFragment }
        assertTrue(session.called("POST", "api/v1/cargoes/available/cargo-1/send-sign-code"))
        // The code field exists only once the verification fragment's view is created, so the test
        // waits for it before typing.
        idleUntil { host.requireView().findViewById<TextInputEditText>(R.id.codeEdit) != null }
        // The last code the backend sent to the carrier's number.
        host.requireView().findViewById<TextInputEditText>(R.id.codeEdit).setText(session.backend.lastCode(SignedInSession.CARRIER))
        host.requireView().findViewById<ProgressingButton>(R.id.verifyButton).button.performClick()
        // These tests expect the new transportation as "tr-" followed by the cargo id, found in
        // the serialized JSON text.
        idleUntil { session.backend.db()["transportations"].toString().contains("tr-cargo-1") }
        idleUntil { host.view?.findViewById<TextView>(R.id.description_text)?.isShown == true }
        assertEquals("Получите скидку до 497 ₽ на топливо", host.requireView().findViewById<TextView>(R.id.description_text).text.toString())
    }

    /** J37: the insurance row draws its info icon beside its title, and the icon opens the insurance hint. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun insuranceRowShowsInfoIcon() {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            .supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        host.navController.navigate(MainNavigationDirections.actionToCargoRequest("cargo-1"))
        idleUntil { host.childFragmentManager.primaryNavigationFragment is CargoRequestFragment }
        // Takes the first RecyclerView in the request screen's view tree as the form list.
        val list = AppScreens(session).all(host.requireView()).filterIsInstance<RecyclerView>().first()
        // A node counts as the title when any entry of its Text property equals the insurance
        // title exactly.
        val title = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Страхование груза" } }
        var row: ViewRootForTest? = null
        // Each poll scrolls 100 px and re-measures every Compose root in the list, until one holds
        // the title node. Only rows on screen are bound, so the row appears only after scrolling
        // reaches it.
        idleUntil {
            list.scrollBy(0, 100)
            row = AppScreens(session).all(list).filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }
                .firstOrNull { r -> r.semanticsOwner.getAllSemanticsNodes(true).any(title) }
            row != null
        }
        val nodes = row!!.semanticsOwner.getAllSemanticsNodes(true)
        // The icon is the clickable node nearest to the right of the title, with its left edge at
        // or past the title's right edge. minBy throws if there is none.
        val info = nodes.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.left >= nodes.first(title).boundsInRoot.right }.minBy { it.boundsInRoot.left }
        val view = row as View
        // Draws the row into an offscreen bitmap; the NATIVE graphics mode on this test is what
        // makes the pixels real.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val b = info.boundsInRoot
        // Reads every pixel inside the icon's bounds. More than one distinct colour means
        // something was drawn there, not a flat area. The bounds are relative to the root, which
        // is this row view, so they line up with the bitmap.
        assertTrue((b.left.toInt() until b.right.toInt()).flatMap { x -> (b.top.toInt() until b.bottom.toInt()).map { y -> bitmap.getPixel(x, y) } }.distinct().size > 1)
        // Invokes the node's click action directly, and the next line waits for the help dialog
        // destination.
        info.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { host.navController.currentDestination?.id == R.id.helpDialog }
    }

    /** J37: an empty form only points at the empty fields. */
    @Test
    fun emptyFormIsNotSent() {
        // Submits the untouched form and blocks until ShowFieldsWithoutValueEvent arrives. Only
        // then is the call log checked, so a late request would still be seen.
        form().run { onMakeRequestButtonClicked(); eventChannel.await<CargoRequestScreenEvent.ShowFieldsWithoutValueEvent>() }
        assertFalse(session.called("POST", "api/v1/cargoes/available/cargo-1/send-sign-code"))
    }

    /**
     * Builds the code screen's view model from the request and verification data the event
     * carries, for the given request type.
     */
    private fun verification(type: RequestType, e: CargoRequestScreenEvent.ShowCargoRequestVerificationEvent) =
        CargoRequestVerificationViewModelFactory(type, e.cargoRequest, e.requestVerification).create(CargoRequestVerificationViewModel::class.java)

    /** J38: the SMS code confirms the request and the cargo becomes a transportation. */
    @Test
    fun confirmsWithSmsCode() {
        val vm = verification(RequestType.Simple, request())
        vm.onCodeChanged(session.backend.lastCode(SignedInSession.CARRIER)!!)
        vm.onVerifyCodeButtonClicked()
        vm.eventChannel.await<CargoRequestVerificationEvent.RequestVerifiedEvent>()
        assertTrue(session.backend.db()["transportations"].toString().contains("tr-cargo-1"))
    }

    /** J40: an obligatory cargo opened from its list item has its form under the list's number and is accepted with the SMS code. */
    @Test
    fun acceptsObligatoryCargo() {
        // The obligatory form is opened by the list item's id tr-9 with no prefetched info, so its
        // cargo number comes from what the form loaded itself.
        val form = form(RequestType.Obligatory, "tr-9")
        assertEquals("П-2009", (form.screenStateFlow.value as CargoRequestScreenState.ShowCargoRequestState).data.cargoFullInfo?.cargo?.number)
        val vm = verification(RequestType.Obligatory, request(RequestType.Obligatory, "tr-9", form))
        // Obligatory requests ask for their code on a separate path under cargoes/obligatory.
        assertTrue(session.called("POST", "api/v1/cargoes/obligatory/tr-9/send-sign-code"))
        vm.onCodeChanged(session.backend.lastCode(SignedInSession.CARRIER)!!)
        vm.onVerifyCodeButtonClicked()
        vm.eventChannel.await<CargoRequestVerificationEvent.ObligatoryRequestVerifiedEvent>()
        assertTrue(session.backend.db()["transportations"].toString().contains("tr-tr-9"))
    }

    /** J38: a wrong code is refused with an error on the code field. */
    @Test
    fun wrongCodeIsRefused() {
        val vm = verification(RequestType.Simple, request())
        // Picks a six-digit code that always differs from the one the backend sent.
        vm.onCodeChanged(if (session.backend.lastCode(SignedInSession.CARRIER) == "000000") "111111" else "000000")
        vm.onVerifyCodeButtonClicked()
        // Waits for both the verify call in the log and an invalid code field, so the check below
        // runs after the backend has answered.
        idleUntil { session.called("POST", "api/v1/cargoes/available/verify-sign-code") && !vm.screenStateFlow.value.fields.verificationCodeField.isValid() }
        assertFalse(session.backend.db()["transportations"].toString().contains("tr-cargo-1"))
    }
}
