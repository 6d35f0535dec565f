package su.galrivex.cargoes.hansolofranchise.park

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.ResourceDetailViewModel

@RunWith(RobolectricTestRunner::class)
class VehicleDocumentsTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /** J75: a truck's registration certificate needs serial and number; the card's seeded ones are taken as they are, get a PIN and are saved under the card's title. */
    @Test
    fun registrationCertificateIsSaved() {
        val data = VehicleRegCertData("truck-1", "doc-sts-1", null, null, null, null, true, true, TabItem.Trucks)
        val vm = AddVehicleRegCertScreenViewModel.Factory(data).create(AddVehicleRegCertScreenViewModel::class.java)
        vm.onSaveButtonClicked()
        assertEquals(ResourcesUtils.getString(R.string.error_specify_serial), vm.screenStateFlow.value.serialField.error)

        val card = ResourceDetailViewModel.Factory(TabItem.Trucks, null, "truck-1", false).create(ResourceDetailViewModel::class.java)
        idleUntil { card.screenStateFlow.value.data != null }
        val seeded = card.screenStateFlow.value.data!!.documents!!.single().summary!!
        val filled = AddVehicleRegCertScreenViewModel.Factory(data.copy(serial = seeded.serial, number = seeded.number)).create(AddVehicleRegCertScreenViewModel::class.java)
        filled.onGeneratePinCodeClicked()
        idleUntil { !filled.screenStateFlow.value.pinCodeField.value.isNullOrEmpty() }
        filled.onSaveButtonClicked()
        val document = (filled.screenEventFlow.next() as DocumentScreenEvent.GoToPreviousScreen).document
        assertEquals("345671", document.summary?.number)
        assertEquals("СТС", document.header?.title)
        assertNull(document.contractScans)
        assertEquals(1, session.backend.got("PUT", "trucks/truck-1/register-certificate/doc-sts-1").size)
    }
}
