/*
 * Checks the service appointments of the My park view model. The view model lists app-1, and
 * choosing it and then confirming removes it from state with one POST to its complete path.
 * Features are loaded before each test because the screens read them.
 */
package su.galrivex.cargoes.hansolofranchise.park

import androidx.lifecycle.viewmodel.CreationExtras
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park.MyParkScreenViewModel

@RunWith(RobolectricTestRunner::class)
class MyParkTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    @Before fun features() = loadFeatures()

    /** J69: my park lists the service appointments and completes the confirmed one. */
    @Test
    fun appointmentIsListedAndCompleted() {
        val vm = MyParkScreenViewModel.Factory.create(MyParkScreenViewModel::class.java, CreationExtras.Empty)
        idleUntil { !vm.state.value.isLoading }
        assertEquals(listOf("app-1"), vm.state.value.appointments.map { it.appointment.id })

        // Completion takes two calls: choosing the appointment, then confirming.
        vm.onAppointmentCompleteClicked("app-1")
        vm.onConfirmClicked()
        // Waits until the list is empty before counting requests.
        idleUntil { vm.state.value.appointments.isEmpty() }
        assertEquals(1, session.backend.got("POST", "appointments/app-1/complete").size)
    }
}
