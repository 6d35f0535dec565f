/*
 * Drives the screen for adding or editing a vehicle registration certificate. User edits go into
 * AddVehicleRegCertFieldSet, and each handler then calls refreshScreenState. That call copies
 * field values, errors and enabled flags into one immutable AddVehicleRegCertScreenData snapshot
 * and publishes it through a StateFlow. One-off requests, such as opening a file picker or
 * returning with the saved document, travel through a Channel exposed as a Flow. Saving validates
 * the field set, turns attached pages into scans and sends them through UserResourcesModel,
 * picking the call by tab; while the request runs, isUpdatingProcess disables every field.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.vehicle_reg_cert

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.VehicleRegCertBody
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.Scan
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.ScanDocumentType
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources.GeneratePinCodeRequestBody
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.DocumentScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.FilePickerType
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.VehicleRegCertData
import su.galrivex.cargoes.hansolofranchise.utils.files.FilePermissionChecker
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.user_resources.getUploadableFile
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

class AddVehicleRegCertScreenViewModel(
    private val data: VehicleRegCertData,
    private val userResourcesModel: UserResourcesModel,
) : ViewModel() {

    /**
     * Each job is kept so that a new request cancels the one still running, rather than letting
     * two responses race to update the same state.
     */
    private var generatePinCodeJob: Job? = null
    private var uploadingFilesJob: Job? = null

    /**
     * The single working snapshot. Every builder below copies from it, so flags such as
     * isUpdatingProcess must be set here before a refresh, because the field builders read it to
     * compute enabled.
     */
    private var screenData = AddVehicleRegCertScreenData()

    /**
     * With UNLIMITED capacity, send never suspends. receiveAsFlow hands each event to only one
     * collector, so an event is consumed once rather than replayed.
     */
    private val screenEventChannel = Channel<DocumentScreenEvent>(Channel.UNLIMITED)
    private val mutableScreenState = MutableStateFlow(screenData)
    val screenStateFlow: StateFlow<AddVehicleRegCertScreenData>
        get() = mutableScreenState.asStateFlow()
    val screenEventFlow: Flow<DocumentScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    /**
     * Seeded from the screen data, so the fields start from whatever the caller passed in.
     */
    private var fieldSet = AddVehicleRegCertFieldSet(data)

    /**
     * Publishes the prefilled state right away, so the first collector sees the initial values
     * instead of the empty default snapshot.
     */
    init {
        refreshScreenState()
    }

    fun onSerialChanged(value: String) {
        fieldSet.onSerialChanged(value)
        refreshScreenState()
    }

    fun onNumberChanged(value: String) {
        fieldSet.onNumberChanged(value)
        refreshScreenState()
    }

    fun onPinCodeChanged(value: String) {
        fieldSet.onPinCodeChanged(value)
        refreshScreenState()
    }

    fun onGeneratePinCodeClicked() {
        generatePinCode()
    }

    /**
     * A cancelled picker gives a null uri and is ignored. The file is read only inside the
     * permission callback, in a coroutine, and the state is refreshed even for a picker type that
     * matches neither page.
     */
    fun onFileSelected(type: FilePickerType?, uri: Uri?) {
        if (uri == null) return
        if (type == null) return
        FilePermissionChecker.checkReadWritePermissions {
            viewModelScope.launch {
                val file = uri.getUploadableFile()
                when (type) {
                    FilePickerType.First -> {
                        fieldSet.onFacePageChanged(file)
                    }
                    FilePickerType.Second -> {
                        fieldSet.onBackPageChanged(file)
                    }
                    else -> {
                        // do nothing
                    }
                }
                refreshScreenState()
            }
        }
    }

    /**
     * Acts as a toggle: with a page attached, a click removes it; otherwise it asks the UI to open
     * the picker, and the result comes back through onFileSelected tagged First.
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
     * validate must run before isValid. The refresh runs in both cases so that validation errors
     * appear even when nothing is sent.
     */
    fun onSaveButtonClicked() {
        fieldSet.validate()
        if (fieldSet.isValid()) {
            uploadingFiles()
        }
        refreshScreenState()
    }

    private fun openFilePicker(type: FilePickerType) {
        viewModelScope.launch {
            sendEvent(DocumentScreenEvent.OpenFilePicker(type))
        }
    }

    private fun goToPreviousScreen(document: Document) {
        viewModelScope.launch {
            sendEvent(DocumentScreenEvent.GoToPreviousScreen(document))
        }
    }

    /**
     * A null serial or number is sent as an empty string. Errors are dropped silently. A
     * successful pin goes through onPinCodeChanged, so it lands in the field set and is published
     * like a typed value.
     */
    private fun generatePinCode() {
        generatePinCodeJob?.cancel()
        generatePinCodeJob = viewModelScope.launch {
            val result = userResourcesModel.generatePinCode(
                GeneratePinCodeRequestBody(
                    fieldSet.serialField.value.orEmpty(),
                    fieldSet.numberField.value.orEmpty(),
                )
            )
            if (result is CreateDriverPersonExecutionResult.Error) {
                // errors are ignored here
            } else if (result is CreateDriverPersonExecutionResult.Success) {
                val pinCode = result.data.pinCode.orEmpty()
                onPinCodeChanged(pinCode)
            }
        }
    }

    /**
     * Only attached pages become scans, so with neither page present an empty list is sent. The
     * list is built before the launch, from the pages as they were at the moment of the click.
     */
    private fun uploadingFiles() {
        val list = listOfNotNull(
            createFaceScanFile(),
            createBackScanFile(),
        )
        uploadingFilesJob?.cancel()
        uploadingFilesJob = viewModelScope.launch {
            setScreenStateToUpdatingProcess()
            val result = updateVehicleRegCert(list)
            if (result is CreateDriverPersonExecutionResult.Error) {
                uploadingFilesFailure(result)
            } else if (result is CreateDriverPersonExecutionResult.Success) {
                goToPreviousScreen(result.data)
            } else if (result == null) {
                screenData = screenData.copy(isUpdatingProcess = false)
                refreshScreenState()
            }
        }
    }

    /**
     * Trailers send only the scans. Trucks also send documentId, serial, number and pin code, with
     * null fields as empty strings. Drivers return null without any call.
     */
    private suspend fun updateVehicleRegCert(
        scans: List<Scan>
    ): CreateDriverPersonExecutionResult<Document>? {
        val resourceId = data.resourceId
        return when (data.tabItem) {
            TabItem.Drivers -> null
            TabItem.Trailers -> {
                userResourcesModel.updateTrailerVehicleRegCert(
                    id = resourceId,
                    scans = scans
                )
            }
            TabItem.Trucks -> {
                userResourcesModel.updateTruckVehicleRegCert(
                    id = resourceId,
                    body = VehicleRegCertBody(
                        documentId = data.documentId,
                        serial = fieldSet.serialField.value.orEmpty(),
                        number = fieldSet.numberField.value.orEmpty(),
                        pinCode = fieldSet.pinCodeField.value.orEmpty(),
                        scans = scans,
                    )
                )
            }
        }
    }

    /**
     * The busy flag is cleared first so the fields are re-enabled when the errors appear. Each
     * form error is attached to its field. A toast appears only when that error list is null or
     * empty, using the form message. Expected errors show their message, and any other error shows
     * the generic text.
     */
    private fun uploadingFilesFailure(
        result: CreateDriverPersonExecutionResult.Error
    ) {
        screenData = screenData.copy(isUpdatingProcess = false)
        refreshScreenState()
        val error = result.error
        if (error is CreateDriverPersonExecutionError.InvalidFormData) {
            error.formErrors?.errors?.forEach {
                fieldSet.setErrorForField(it)
            }
            refreshScreenState()
            val errors = error.formErrors?.errors
            if (errors.isNullOrEmpty()) {
                showErrorMessage(error.formErrors?.message)
            }
        } else if (error is CreateDriverPersonExecutionError.Expected) {
            showErrorMessage(error.data.message)
        } else {
            showErrorMessage(ResourcesUtils.getString(R.string.error_something_went_wrong))
        }
    }

    private fun setScreenStateToUpdatingProcess() {
        screenData = screenData.copy(isUpdatingProcess = true)
        refreshScreenState()
    }

    /**
     * StateFlow skips values equal to the current one, so a refresh that changes nothing does not
     * reach collectors again.
     */
    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    private suspend fun sendEvent(event: DocumentScreenEvent) {
        screenEventChannel.send(event)
    }

    /**
     * Rebuilds the snapshot from the field set and then publishes it; calling only
     * updateScreenState would publish stale field data.
     */
    private fun refreshScreenState() {
        createDataFromFieldSet()
        updateScreenState()
    }

    /**
     * Serial, number and pin code are copied only for the Trucks tab. On other tabs those parts of
     * the snapshot keep their default values, while both page fields are always rebuilt.
     */
    private fun createDataFromFieldSet() {
        if (data.tabItem == TabItem.Trucks) {
            createSerialField()
            createNumberField()
            createPinCodeField()
        }
        createFacePageField()
        createBackPageField()
    }

    private fun createSerialField() {
        val serialField = fieldSet.serialField
        screenData = screenData.copy(
            serialField = screenData.serialField.copy(
                value = serialField.value,
                error = fieldSet.getErrorByField(serialField),
                enabled = !screenData.isUpdatingProcess,
            )
        )
    }

    private fun createNumberField() {
        val numberField = fieldSet.numberField
        screenData = screenData.copy(
            numberField = screenData.numberField.copy(
                value = numberField.value,
                error = fieldSet.getErrorByField(numberField),
                enabled = !screenData.isUpdatingProcess,
            )
        )
    }

    private fun createPinCodeField() {
        val pinCodeField = fieldSet.pinCodeField
        screenData = screenData.copy(
            pinCodeField = screenData.pinCodeField.copy(
                value = pinCodeField.value,
                error = fieldSet.getErrorByField(pinCodeField),
                enabled = !screenData.isUpdatingProcess,
            )
        )
    }

    /**
     * isEmpty is true when no file is attached, which lets the UI tell an attach button from one
     * showing the file name. For example, with no file the name is null and isEmpty is true.
     */
    private fun createFacePageField() {
        val facePageField = fieldSet.facePageField
        val value = facePageField.value
        val fileName = value?.name
        val error = fieldSet.getErrorByField(facePageField)
        val enabled = !screenData.isUpdatingProcess
        val buttonVariant = value == null
        screenData = screenData.copy(
            facePage = screenData.facePage.copy(
                name = fileName,
                error = error,
                enabled = enabled,
                isEmpty = buttonVariant,
            )
        )
    }

    private fun createBackPageField() {
        val backPageField = fieldSet.backPageField
        val value = backPageField.value
        val fileName = value?.name
        val error = fieldSet.getErrorByField(backPageField)
        val enabled = !screenData.isUpdatingProcess
        val buttonVariant = value == null
        screenData = screenData.copy(
            backPage = screenData.backPage.copy(
                name = fileName,
                error = error,
                enabled = enabled,
                isEmpty = buttonVariant,
            )
        )
    }

    /**
     * Returns null when the face page is empty, so listOfNotNull drops it. The scan carries both
     * the file and its fileId from the picked value.
     */
    private fun createFaceScanFile(): Scan? {
        val file = fieldSet.facePageField.value ?: return null
        return Scan(
            file = file.file,
            documentType = ScanDocumentType.RegistrationFace,
            fileId = file.fileId,
        )
    }

    private fun createBackScanFile(): Scan? {
        val file = fieldSet.backPageField.value ?: return null
        return Scan(
            file = file.file,
            documentType = ScanDocumentType.RegistrationBack,
            fileId = file.fileId,
        )
    }

    /**
     * A null or empty message falls back to the unknown-error string. For example, an invalid-form
     * error with no field errors and a null message shows that fallback.
     */
    private fun showErrorMessage(error: String?) {
        val text = error.orEmpty().ifEmpty {
            ResourcesUtils.getString(R.string.unknown_error)
        }
        showErrorToast(text)
    }

    /**
     * create builds this view model whatever modelClass is requested, hence the unchecked cast.
     * UserResourcesModel is resolved through provideModel at creation time.
     */
    class Factory(private val data: VehicleRegCertData) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AddVehicleRegCertScreenViewModel(
                data = data,
                userResourcesModel = provideModel<UserResourcesModel>(),
            ) as T
        }
    }
}
