package su.galrivex.cargoes.hansolofranchise.cargo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request_success.CargoRequestSuccessFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request_success.CargoRequestSuccessScreenState
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request_success.CargoRequestSuccessViewModel
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request_success.CargoRequestSuccessViewModelFactory
import su.galrivex.cargoes.hansolofranchise.ui.obligatory_cargo.reject.ObligatoryCargoRejectDialogFragmentArgs
import su.galrivex.cargoes.hansolofranchise.ui.obligatory_cargo.reject.ObligatoryCargoRejectScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.obligatory_cargo.reject.ObligatoryCargoRejectViewModel
import su.galrivex.cargoes.hansolofranchise.ui.obligatory_cargo.reject.ObligatoryCargoRejectViewModelFactory

@RunWith(RobolectricTestRunner::class)
class AfterRequestTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /** J39: with the fuel service not connected, the success screen offers its discount for the route (the app gives its length in metres). */
    @Test
    fun offersFuelDiscount() {
        val vm = CargoRequestSuccessViewModelFactory(CargoRequestSuccessFragmentArgs(710000, "cargo-1", null)).create(CargoRequestSuccessViewModel::class.java)
        idleUntil { vm.screenStateFlow.value != CargoRequestSuccessScreenState.Loading }
        assertEquals(497, (vm.screenStateFlow.value as CargoRequestSuccessScreenState.MultiserviceAdvertising).fuelOffer)
    }

    /** J40: an obligatory cargo is rejected. */
    @Test
    fun rejectsObligatoryCargo() {
        val vm = ObligatoryCargoRejectViewModelFactory(ObligatoryCargoRejectDialogFragmentArgs("tr-9")).create(ObligatoryCargoRejectViewModel::class.java)
        val event = vm.screenEventsFlow.firstEvent()
        vm.onConfirmButtonClicked()
        idleUntil { event() == ObligatoryCargoRejectScreenEvent.Rejected }
        assertTrue(session.called("POST", "api/v1/cargoes/obligatory/tr-9/reject"))
    }
}
