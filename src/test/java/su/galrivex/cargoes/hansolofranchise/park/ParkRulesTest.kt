/*
 * Checks edge rules of several park view models one at a time. These cover contract file size and
 * count, the truck number mask, and the vehicles a repair request's transport type needs. They
 * also cover a refused appointment completion and a card for a missing driver. Each test builds
 * its view model directly, feeds input, and pumps the looper with idleUntil or next(). Errors are
 * compared with the app's own string resources through text, and in several tests backend request
 * counts show that refused input never reached the server.
 */
package su.galrivex.cargoes.hansolofranchise.park

import android.net.Uri
import androidx.lifecycle.viewmodel.CreationExtras
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.UploadableFile
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.create_request.CreateRepairRequestViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.ContractsScreenData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.contracts.AddDriverContractsViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.AddTruckScreenViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.ResourceDetailViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.UserResourceDetailScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park.MyParkScreenViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park.ScreenEvent

@RunWith(RobolectricTestRunner::class)
class ParkRulesTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    @Before fun features() = loadFeatures()

    private fun text(id: Int) = ResourcesUtils.getString(id)

    /** J72: contracts keep at most ten files, and a file over 10 MB blocks saving. */
    @Test
    fun contractFileLimits() {
        // setLength makes a file of 10 × 1024 × 1024 + 1 = 10 485 761 bytes, one byte over 10 MB.
        val big = File.createTempFile("big", ".pdf").apply { RandomAccessFile(this, "rw").use { it.setLength(10L * 1024 * 1024 + 1) } }
        val vm = AddDriverContractsViewModel.Factory(ContractsScreenData("driver-1", listOf(UploadableFile("big.pdf", file = big)), false))
            .create(AddDriverContractsViewModel::class.java)
        // The size error is set as soon as the view model is built with the file, before any save.
        assertEquals(text(R.string.error_invalid_file_size), vm.screenStateFlow.value.uploadedFiles.single().error)
        // Saving with the oversize file present must not upload; the PUT count at the end stays 0.
        vm.onSaveBtnClicked()

        // Ten files added to the one already there would make eleven; the wait expects the list to
        // settle at ten, with the limit reported by a toast.
        vm.onFileSelected(List(10) { Uri.parse("content://park.test/$it") })
        idleUntil { vm.screenStateFlow.value.uploadedFiles.size == 10 }
        assertEquals(text(R.string.error_no_more_than_ten_files), lastToast())
        // A suffix match, so a contracts PUT for any driver would count.
        assertEquals(0, session.backend.got("PUT", "employment-contracts").size)
    }

    /** J73: the number takes only what the region's mask allows, and an unfinished one is refused. */
    @Test
    fun truckNumberFollowsRegionMask() {
        val vm = AddTruckScreenViewModel.Factory(null).create(AddTruckScreenViewModel::class.java)
        // This input is refused by the mask, so no value is stored.
        vm.onRegistrationNumberChanged("7а")
        assertNull(vm.screenStateFlow.value.registrationNumberValue)
        // This input is allowed by the mask but unfinished, so adding must set the allowed-chars
        // hint as the number's error.
        vm.onRegistrationNumberChanged("а777")
        vm.onAddTruckClicked()
        idleUntil { vm.screenStateFlow.value.registrationNumberError != null }
        assertEquals(text(R.string.hint_use_allowed_chars), vm.screenStateFlow.value.registrationNumberError)
    }

    /** J77: the transport type decides which vehicles a repair request needs. */
    @Test
    fun repairRequestNeedsVehiclesOfItsType() {
        val vm = CreateRepairRequestViewModel.Factory.create(CreateRepairRequestViewModel::class.java, CreationExtras.Empty)
        // Selects the type with this key, presses send, and reports whether the truck and the
        // trailer carry an error, in that order.
        fun errors(key: String): List<Boolean> {
            vm.onTransportTypeChanged(vm.state.value.availableTypes.first { it.key == key })
            vm.onSendClicked()
            return listOf(vm.state.value.selectedTruck.error != null, vm.state.value.selectedTrailer.error != null)
        }
        // Trailer type: only the trailer is flagged.
        assertEquals(listOf(false, true), errors("Trailer"))
        // RoadTrain type: both the truck and the trailer are flagged.
        assertEquals(listOf(true, true), errors("RoadTrain"))
        // None of the refused sends reached the backend.
        assertEquals(0, session.backend.got("POST", "repair-requests").size)
    }

    /** J69: a refused completion keeps the appointment and shows the error. */
    @Test
    fun refusedCompletionKeepsAppointment() {
        val vm = MyParkScreenViewModel.Factory.create(MyParkScreenViewModel::class.java, CreationExtras.Empty)
        // Waits for the list to load before the backend's data is changed.
        idleUntil { vm.state.value.appointments.isNotEmpty() }
        // Removes the first appointment from the backend's data while holding the backend's lock,
        // so the completion that follows is refused while the view model still lists it.
        synchronized(session.backend) { session.backend.db()["appointments"].asJsonArray.remove(0) }

        vm.onAppointmentCompleteClicked("app-1")
        vm.onConfirmClicked()
        assertTrue(vm.events.next() is ScreenEvent.ShowErrorMessage)
        // The appointment stays listed, and its sending flag is cleared after the failure.
        assertFalse(vm.state.value.appointments.single().isSendingRequest)
    }

    /** J71: a card that no longer exists shows the error and closes with a reload. */
    @Test
    fun missingCardCloses() {
        val vm = ResourceDetailViewModel.Factory(TabItem.Drivers, null, "driver-x", true).create(ResourceDetailViewModel::class.java)
        // Events arrive in order, an error first and then GoBackWithReload, and next() reads them
        // one at a time.
        assertNotNull(vm.eventChannel.next() as? UserResourceDetailScreenEvent.ShowErrorMessage)
        assertEquals(UserResourceDetailScreenEvent.GoBackWithReload, vm.eventChannel.next())
    }
}
