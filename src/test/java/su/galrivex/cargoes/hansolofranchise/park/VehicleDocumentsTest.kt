package su.galrivex.cargoes.hansolofranchise.park

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import java.io.File
import java.io.RandomAccessFile
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ContractTypeStatus
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.DocumentScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.FilePickerType
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.UsageContractData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.VehicleRegCertData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.usage_contract.AddUsageContractScreenViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.vehicle_reg_cert.AddVehicleRegCertScreenViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.ResourceDetailViewModel

/** The files a document picker hands back: content://park.files/NAME is the file NAME of [dir]. */
class PickedFiles : ContentProvider() {
    /**
     * The directory is created on first use and shared by every PickedFiles instance and the test:
     * the test writes files here and the provider reads them back.
     */
    companion object { val dir: File by lazy { Files.createTempDirectory("picked").toFile() } }
    override fun onCreate() = true
    /**
     * Only the display name is answered, taken from the Uri's last segment; projection, selection
     * and order are ignored.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
    /**
     * The file is opened read-only. A Uri with no path segment fails on !!, and a name never
     * written to dir fails to open.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Every Uri reports the PDF type.
     */
    override fun getType(uri: Uri) = "application/pdf"
    /**
     * Insert, delete and update change nothing and report no result.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class VehicleDocumentsTest {

    @get:Rule val session = SignedInSession(SignedInSession.CARRIER)

    /** J75: a truck's registration certificate needs serial and number; the card's seeded ones are taken as they are, get a PIN and are saved under the card's title. */
    @Test
    fun registrationCertificateIsSaved() {
        // This is the data for truck-1's certificate doc-sts-1. The copy below fills serial and
        // number, which saving requires.
        val data = VehicleRegCertData("truck-1", "doc-sts-1", null, null, null, null, true, true, TabItem.Trucks)
        val vm = AddVehicleRegCertScreenViewModel.Factory(data).create(AddVehicleRegCertScreenViewModel::class.java)
        vm.onSaveButtonClicked()
        // The error is set at once on the save tap, so no waiting is needed.
        assertEquals(ResourcesUtils.getString(R.string.error_specify_serial), vm.screenStateFlow.value.serialField.error)

        val card = ResourceDetailViewModel.Factory(TabItem.Trucks, null, "truck-1", false).create(ResourceDetailViewModel::class.java)
        idleUntil { card.screenStateFlow.value.data != null }
        // The card's only document summary supplies the serial and number the backend already
        // holds, and the save reuses them unchanged.
        val seeded = card.screenStateFlow.value.data!!.documents!!.single().summary!!
        val filled = AddVehicleRegCertScreenViewModel.Factory(data.copy(serial = seeded.serial, number = seeded.number)).create(AddVehicleRegCertScreenViewModel::class.java)
        filled.onGeneratePinCodeClicked()
        // The PIN arrives asynchronously, so the save waits until the pin field holds a value.
        idleUntil { !filled.screenStateFlow.value.pinCodeField.value.isNullOrEmpty() }
        filled.onSaveButtonClicked()
        val document = (filled.screenEventFlow.next() as DocumentScreenEvent.GoToPreviousScreen).document
        assertEquals("345671", document.summary?.number)
        assertEquals("СТС", document.header?.title)
        // A registration certificate carries no contract scans.
        assertNull(document.contractScans)
        assertEquals(1, session.backend.got("PUT", "trucks/truck-1/register-certificate/doc-sts-1").size)
    }

    /** J75: a truck's usage contract is not saved while a scan is over 10 MB (the scan shows why); a scan of exactly 10 MB is sent with it. */
    @Test
    fun usageContractWaitsForScansOfAllowedSize() {
        Robolectric.setupContentProvider(PickedFiles::class.java, "park.files")
        fun picked(name: String, size: Long): List<Uri> {
            // setLength gives the file exactly size bytes without writing any content.
            RandomAccessFile(File(PickedFiles.dir, name), "rw").use { it.setLength(size) }
            return listOf(Uri.parse("content://park.files/$name"))
        }
        val data = UsageContractData("truck-1", Contract(null, null, null, null, null, null, null), TabItem.Trucks, false)
        val vm = AddUsageContractScreenViewModel.Factory(data).create(AddUsageContractScreenViewModel::class.java)
        vm.onContractTypeChanged(ContractTypeStatus.Rent)
        vm.onDocumentNumberChanged("А-17")
        vm.onStartDateChanged("01022024")
        vm.onRequisitesChanged("ООО Лизинг")
        vm.onFileSelected(FilePickerType.First, picked("contract.pdf", 2048))
        // 10L * 1024 * 1024 + 1 is 10,485,761 bytes, one byte over 10 MB.
        vm.onFileSelected(FilePickerType.Second, picked("payment.pdf", 10L * 1024 * 1024 + 1))
        idleUntil { vm.screenStateFlow.value.run { contractScanFiles.size == 1 && paymentScanFiles.size == 1 } }
        assertEquals(ResourcesUtils.getString(R.string.error_invalid_file_size), vm.screenStateFlow.value.paymentScanFiles.single().error)
        vm.onSaveButtonClicked()
        // While a scan carries a size error, the save tap must not start the update.
        assertFalse("saving with a scan over 10 MB", vm.screenStateFlow.value.isUpdatingProcess)

        // Index 0 removes the oversized file, which is the only payment scan.
        vm.onRemoveFileFromPaymentScansClicked(0)
        // 10,485,760 bytes, exactly 10 MB, is accepted, so only larger files are rejected.
        vm.onFileSelected(FilePickerType.Second, picked("payment-10mb.pdf", 10L * 1024 * 1024))
        idleUntil { vm.screenStateFlow.value.paymentScanFiles.size == 1 }
        assertNull(vm.screenStateFlow.value.paymentScanFiles.single().error)
        vm.onSaveButtonClicked()
        val document = (vm.screenEventFlow.next() as DocumentScreenEvent.GoToPreviousScreen).document
        // The two scans are the contract scan and the payment scan.
        assertEquals(2, document.contractScans?.scans?.size)
        assertEquals(1, session.backend.got("PUT", "trucks/truck-1/usage-contract").size)
    }
}
