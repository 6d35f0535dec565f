/*
 * Lets the user attach face and back scans of a vehicle passport to an existing truck or trailer
 * and upload them. Tapping an empty page slot emits an OpenFilePicker event tagged with the page.
 * The picked file comes back through onFileSelected and is stored in fieldSet. Every change
 * rebuilds screenData from fieldSet and publishes it through screenStateFlow. Saving validates the
 * fields, builds Scan objects and runs one upload job at a time, which either emits
 * GoToPreviousScreen with the returned document or re-enables the fields and shows an error toast.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.vehicle_passport

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.Scan
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.ScanDocumentType
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.DocumentScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.FilePickerType
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.VehiclePassportData
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.files.FilePermissionChecker
import su.galrivex.cargoes.hansolofranchise.utils.user_resources.getUploadableFile
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

class AddVehiclePassportScreenViewModel(
    private val data: VehiclePassportData,
    private val userResourcesModel: UserResourcesModel,
) : ViewModel() {
    /**
     * Passes the screen's data in and resolves UserResourcesModel through provideModel. The
     * unchecked cast to T assumes the requested class is this ViewModel.
     */
    class Factory(
        private val data: VehiclePassportData,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>) = AddVehiclePassportScreenViewModel(
            data = data,
            userResourcesModel = provideModel(provideDependency()).getModel(UserResourcesModel::class.java),
        ) as T
    }

    /**
     * Holds the latest upload, so a repeated save cancels the running upload before starting a new
     * one.
     */
    private var uploadingFilesJob: Job? = null
    /**
     * screenData is the working copy of the UI state. Observers only see it after
     * updateScreenState copies it into mutableScreenState, so every change must be followed by a
     * refresh.
     */
    private var screenData = AddVehiclePassportScreenData()

    /**
     * With a capacity of Int.MAX_VALUE, events wait in the buffer until a collector arrives.
     * receiveAsFlow hands each event to only one collector.
     */
    private val screenEventChannel = Channel<DocumentScreenEvent>(Int.MAX_VALUE)
    private val mutableScreenState = MutableStateFlow(screenData)

    val screenStateFlow: StateFlow<AddVehiclePassportScreenData> = mutableScreenState.asStateFlow()
    val screenEventFlow: Flow<DocumentScreenEvent> = screenEventChannel.receiveAsFlow()

    internal val fieldSet = AddVehiclePassportFieldSet(data)

    /**
     * Builds the field states up front, so the first emitted state reflects what fieldSet holds
     * rather than the defaults.
     */
    init {
        refreshScreenState()
    }

    fun onFileSelected(
        type: FilePickerType?,
        uri: Uri?,
    ) {
        // If either argument is null, the call returns without touching the fields.
        if (uri == null) return
        if (type == null) return

        // The file is read and stored only inside the permission check callback. The state is
        // refreshed after the field changes so the new file name shows.
        FilePermissionChecker.checkReadWritePermissions {
            viewModelScope.launch {
                val selectedFile = uri.getUploadableFile()

                when (type) {
                    FilePickerType.First -> fieldSet.onFacePageChanged(selectedFile)
                    FilePickerType.Second -> fieldSet.onBackPageChanged(selectedFile)
                    else -> Unit
                }

                refreshScreenState()
            }
        }
    }

    /**
     * Works as a toggle: a filled face slot is cleared, while an empty one asks the UI to open a
     * picker tagged First, which onFileSelected routes back to the face page.
     */
    fun onFacePageClicked() {
        if (fieldSet.facePageField.value != null) {
            fieldSet.onFacePageChanged(null)
            refreshScreenState()
        } else {
            openFilePicker(FilePickerType.First)
        }
    }

    fun onBackPageClicked() {
        if (fieldSet.backPageField.value != null) {
            fieldSet.onBackPageChanged(null)
            refreshScreenState()
        } else {
            openFilePicker(FilePickerType.Second)
        }
    }

    /**
     * validate runs before isValid so field errors exist. The refresh runs in both cases, so
     * errors appear when the form is invalid.
     */
    fun onSaveButtonClicked() {
        fieldSet.validate()

        if (fieldSet.isValid()) uploadingFiles()

        refreshScreenState()
    }

    private fun openFilePicker(type: FilePickerType) {
        viewModelScope.launch { sendEvent(DocumentScreenEvent.OpenFilePicker(type)) }
    }

    private fun goToPreviousScreen(document: Document) {
        viewModelScope.launch { sendEvent(DocumentScreenEvent.GoToPreviousScreen(document)) }
    }

    /**
     * The scans are taken from the field values before the coroutine starts. listOfNotNull drops
     * empty slots, so the list holds zero to two scans; for example, only a face page gives one
     * VehiclePassportFace scan.
     */
    private fun uploadingFiles() {
        val faceScanFile = createFaceScanFile()
        val backScanFile = createBackScanFile()

        val scanFiles = listOfNotNull(faceScanFile, backScanFile)

        uploadingFilesJob?.cancel()
        uploadingFilesJob = viewModelScope.launch {
            setScreenStateToUpdatingProcess()

            val resourceId = data.resourceId
            val result = updateVehiclePassport(resourceId, scanFiles)

            when (result) {
                is CreateDriverPersonExecutionResult.Error -> uploadingFilesFailure()
                is CreateDriverPersonExecutionResult.Success -> goToPreviousScreen(result.data)
                // null comes from updateVehiclePassport on the Drivers tab, and nothing further is
                // done.
                null -> Unit
            }
        }
    }

    /**
     * Routes by tab: Trucks and Trailers call their own model methods, and Drivers yields null.
     */
    private suspend fun updateVehiclePassport(id: String, scans: List<Scan>) = when (data.tabItem) {
        TabItem.Drivers -> null
        TabItem.Trucks -> userResourcesModel.updateTruckVehiclePassport(id, scans)
        TabItem.Trailers -> userResourcesModel.updateTrailerVehiclePassport(id, scans)
    }

    /**
     * The busy flag is cleared and published before the toast, so the fields are enabled again.
     */
    private fun uploadingFilesFailure() {
        screenData = screenData.copy(isUpdatingProcess = false)

        refreshScreenState()

        val errorMessage = ResourcesUtils.getString(R.string.error_something_went_wrong)

        showErrorToast(errorMessage)
    }

    private fun setScreenStateToUpdatingProcess() {
        screenData = screenData.copy(isUpdatingProcess = true)

        refreshScreenState()
    }

    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    /**
     * Suspends only if the channel buffer is full.
     */
    internal suspend fun sendEvent(event: DocumentScreenEvent) = screenEventChannel.send(event)

    /**
     * The fields are rebuilt into screenData before publishing, otherwise the emitted state would
     * be one step stale.
     */
    internal fun refreshScreenState() {
        createDataFromFieldSet()

        updateScreenState()
    }

    private fun createDataFromFieldSet() {
        createFacePageField()
        createBackPageField()
    }

    /**
     * enabled is derived from isUpdatingProcess, so the slot is locked while an upload runs.
     * isEmpty is true when no file is set. The error comes from fieldSet and reflects the last
     * validate.
     */
    private fun createFacePageField() {
        val field = fieldSet.facePageField
        val fieldValue = field.value
        val fileName = fieldValue?.name
        val errorData = fieldSet.getErrorByField(field)
        val enabled = !screenData.isUpdatingProcess
        val uploadIconVisible = fieldValue == null

        val fieldData = screenData.facePage.copy(
            name = fileName,
            isEmpty = uploadIconVisible,
            error = errorData,
            enabled = enabled,
        )

        screenData = screenData.copy(facePage = fieldData)
    }

    /**
     * Mirrors createFacePageField for the back page, writing into screenData.backPage.
     */
    private fun createBackPageField() {
        val field = fieldSet.backPageField
        val fieldValue = field.value
        val fileName = fieldValue?.name
        val errorData = fieldSet.getErrorByField(field)
        val enabled = !screenData.isUpdatingProcess
        val uploadIconVisible = fieldValue == null

        val fieldData = screenData.backPage.copy(
            name = fileName,
            isEmpty = uploadIconVisible,
            error = errorData,
            enabled = enabled,
        )

        screenData = screenData.copy(backPage = fieldData)
    }

    /**
     * Returns null for an empty face slot. Otherwise it wraps the file and its fileId as a
     * VehiclePassportFace scan.
     */
    private fun createFaceScanFile(): Scan? {
        val fieldValue = fieldSet.facePageField.value ?: return null
        val file = fieldValue.file
        val fileId = fieldValue.fileId
        val documentType = ScanDocumentType.VehiclePassportFace

        return Scan(
            file = file,
            documentType = documentType,
            fileId = fileId,
        )
    }

    /**
     * Returns null for an empty back slot. Otherwise it wraps the file and its fileId as a
     * VehiclePassportBack scan.
     */
    private fun createBackScanFile(): Scan? {
        val fieldValue = fieldSet.backPageField.value ?: return null
        val file = fieldValue.file
        val fileId = fieldValue.fileId
        val documentType = ScanDocumentType.VehiclePassportBack

        return Scan(
            file = file,
            documentType = documentType,
            fileId = fileId,
        )
    }
}
