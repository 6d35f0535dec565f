/*
 * Drives the auction and changed-terms view models directly, with no screen, against the signed-in
 * carrier's backend, and checks results in the backend's stored cargo data. Each test builds its
 * view model through its factory and subscribes to its event flow with firstEvent before acting.
 * It then polls with idleUntil until the expected event arrives and reads the stored auction to
 * confirm the change.
 */
package su.galrivex.cargoes.hansolofranchise.cargo

import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.cargo.auction.AuctionViewModel
import su.galrivex.cargoes.hansolofranchise.ui.cargo.auction.ScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.cargo.changes_reject_dialog.CargoChangesRejectDialogArgs
import su.galrivex.cargoes.hansolofranchise.ui.cargo.changes_reject_dialog.CargoChangesRejectDialogViewModel
import su.galrivex.cargoes.hansolofranchise.ui.cargo.changes_reject_dialog.ScreenEvent as RejectEvent

/**
 * Starts collecting at once on the main dispatcher and returns a getter that yields null until the
 * flow's first value arrives, then that value from then on; later emissions are ignored. The
 * coroutine runs only as the main thread's work is driven, which is why callers poll the getter
 * inside idleUntil. The scope is never cancelled, so a flow that never emits leaves the coroutine
 * suspended.
 */
fun <T> Flow<T>.firstEvent(): () -> T? {
    var event: T? = null
    CoroutineScope(Dispatchers.Main).launch { event = first() }
    return { event }
}

@RunWith(RobolectricTestRunner::class)
class AuctionTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /**
     * The third cargo in the backend's cargos array. It is declared as a getter, so each use calls
     * db() again rather than keeping one earlier result.
     */
    private val auction get() = session.backend.db()["cargos"].asJsonArray[2].asJsonObject["auctionInfo"].asJsonObject

    /** J36: a bid one step below the current one is made and the screen returns to the cargo. */
    @Test
    fun makesStake() {
        // Created with no screen. The test waits for isLoading to turn false before pressing
        // minus, so the step is applied to the loaded stake.
        val vm = AuctionViewModel.Factory("cargo-3", "contract-1", "auc-1", DateTime.now()).create(AuctionViewModel::class.java, CreationExtras.Empty)
        // Subscribing before any action lets the getter catch the OpenCargoScreen event that
        // makeStake sends.
        val event = vm.eventFlow.firstEvent()
        idleUntil { !vm.stateFlow.value.isLoading }
        vm.onMinusClicked()
        vm.makeStake()
        idleUntil { event() == ScreenEvent.OpenCargoScreen }
        assertEquals(99600.0, auction["stake"].asJsonObject["current"].asJsonObject["costWithVat"].asDouble, 0.1)
    }

    /** J36: rejecting changed terms reaches the backend and closes the dialog. */
    @Test
    fun rejectsChangedTerms() {
        // Flags the stored auction's terms as changed before the dialog's view model is built, so
        // the final check can see submit clear the flag.
        auction["summary"].asJsonObject.addProperty("isChanged", true)
        val vm = CargoChangesRejectDialogViewModel.Factory(CargoChangesRejectDialogArgs("cargo-3", DateTime.now(), "auc-1")).create(CargoChangesRejectDialogViewModel::class.java)
        val event = vm.eventFlow.firstEvent()
        vm.onSubmitClicked()
        idleUntil { event() == RejectEvent.CloseDialog }
        assertFalse(auction["summary"].asJsonObject["isChanged"].asBoolean)
    }
}
