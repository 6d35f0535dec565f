package su.galrivex.cargoes.hansolofranchise.park

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.DocumentScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.VehicleRegCertData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.vehicle_reg_cert.AddVehicleRegCertScreenViewModel

@RunWith(RobolectricTestRunner::class)
class VehicleDocumentsTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /** J75: a truck's registration certificate needs serial and number, gets a PIN and is saved. */
    @Test
    fun registrationCertificateIsSaved() {
        val data = VehicleRegCertData("truck-1", "doc-sts-1", null, null, null, null, true, true, TabItem.Trucks)
        val vm = AddVehicleRegCertScreenViewModel.Factory(data).create(AddVehicleRegCertScreenViewModel::class.java)
        vm.onSaveButtonClicked()
        assertEquals(ResourcesUtils.getString(R.string.error_specify_serial), vm.screenStateFlow.value.serialField.error)

        vm.onSerialChanged("7712"); vm.onNumberChanged("345679")
        vm.onGeneratePinCodeClicked()
        idleUntil { !vm.screenStateFlow.value.pinCodeField.value.isNullOrEmpty() }
        vm.onSaveButtonClicked()
        val document = (vm.screenEventFlow.next() as DocumentScreenEvent.GoToPreviousScreen).document
        assertEquals("345679", document.summary?.number)
        assertEquals(1, session.backend.got("PUT", "trucks/truck-1/register-certificate/doc-sts-1").size)
    }
}
