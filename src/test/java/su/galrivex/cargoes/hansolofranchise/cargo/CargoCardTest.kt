package su.galrivex.cargoes.hansolofranchise.cargo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoBlockState
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoScreenState
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoViewModel
import su.galrivex.cargoes.hansolofranchise.ui.cargo.CargoViewModelFactory

fun SignedInSession.called(method: String, path: String) =
    backend.calls().any { it["method"].asString == method && it["path"].asString == path }

@RunWith(RobolectricTestRunner::class)
class CargoCardTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    private fun open(id: String): CargoViewModel {
        val vm = CargoViewModelFactory(id).create(CargoViewModel::class.java)
        idleUntil { (vm.screenStateFlow.value as? CargoScreenState.Success)?.state == CargoBlockState.Success }
        return vm
    }

    /** J34: the card loads the cargo and counts a visit. */
    @Test
    fun opensCargoCard() {
        val state = open("cargo-1").screenStateFlow.value as CargoScreenState.Success
        assertEquals("Г-1001", state.info?.cargoDetails?.info?.number)
        assertTrue(session.called("POST", "api/v1/cargoes/available/cargo-1/visits"))
    }

    /** J35: a price offer reaches the backend and is reported as sent. */
    @Test
    fun sendsPriceOffer() {
        val vm = open("cargo-1")
        vm.onOfferPriceButtonClicked()
        vm.onProposedCostChanged("55000")
        vm.onSendOfferButtonClicked()
        var event: CargoScreenEvent? = null
        idleUntil { event = vm.screenEventsChannel.tryReceive().getOrNull() ?: event; event is CargoScreenEvent.ShowOfferSentEvent }
        assertEquals(55000.0, (event as CargoScreenEvent.ShowOfferSentEvent).data.costWithVat!!, 1.0)
    }
}
