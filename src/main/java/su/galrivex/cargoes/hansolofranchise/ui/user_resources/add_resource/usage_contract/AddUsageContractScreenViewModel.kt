/*
 * Drives the screen for filling in a vehicle usage contract. Text and date fields live in
 * AddUsageContractFieldSet, and contract and payment scans are kept as two mutable UploadableFile
 * lists seeded from the existing contract. Every change goes through the field set or a scan list,
 * is copied into the immutable screenData snapshot, and is published through mutableScreenState.
 * One-off file-picker and navigation requests travel separately through an unbounded event
 * channel. Saving validates fields and scans, then one coroutine job builds a UsageContractBody
 * and sends it to the truck or trailer update call, going back on success or showing a toast on
 * error.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.usage_contract

import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ContractTypeStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UsageContractBody
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.Scan
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.ScanDocumentType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.UploadableFile
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils.getString
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.UploadFileData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.DocumentScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.FilePickerType
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.UsageContractData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.toUploadableFile
import su.galrivex.cargoes.hansolofranchise.utils.JodaDateJsonAdapter
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.user_resources.getUploadableFile
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

/**
 * Holds two parallel forms of the scans: the UploadableFile lists that get uploaded, and the
 * UploadFileData lists inside screenData that get shown. updateUploadedFiles keeps them in step by
 * index.
 */
class AddUsageContractScreenViewModel(
    private val data: UsageContractData,
    private val userResourcesModel: UserResourcesModel
): ViewModel() {

    /**
     * Only one save runs at a time, because uploadingFiles cancels the previous job before storing
     * the new one.
     */
    private var uploadingFilesJob: Job? = null
    /**
     * Read through data on every access. When true, empty scan lists neither show an error on save
     * nor block it, and the per-list counts are not checked.
     */
    private val skipScanValidation: Boolean get() = data.skipScanValidation
    /**
     * The working snapshot. Every method edits it with copy, and the UI sees nothing until
     * updateScreenState pushes it into mutableScreenState.
     */
    private var screenData: AddUsageContractScreenData = AddUsageContractScreenData()
    /**
     * With unlimited capacity, send never suspends, and events sent before the UI starts
     * collecting are buffered rather than dropped.
     */
    private val screenEventChannel: Channel<DocumentScreenEvent> = Channel(Channel.UNLIMITED)
    private val mutableScreenState: MutableStateFlow<AddUsageContractScreenData> =
        MutableStateFlow(screenData)
    /**
     * Read-only view of the state; the getter wraps the same MutableStateFlow on each access.
     */
    val screenStateFlow: StateFlow<AddUsageContractScreenData>
        get() = mutableScreenState.asStateFlow()

    /**
     * receiveAsFlow delivers each event to only one collector, so a picker or navigation event is
     * consumed once.
     */
    val screenEventFlow: Flow<DocumentScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    /**
     * Owns the field values and their validation errors; this class only reads them back, through
     * getErrorByField.
     */
    private var fieldSet: AddUsageContractFieldSet = AddUsageContractFieldSet(data)

    /**
     * Seeded from the contract being edited, with scans that toUploadableFile maps to null
     * dropped. These lists, not screenData, are what gets uploaded.
     */
    private val contractScanFiles: MutableList<UploadableFile> =
        (data.contract.contractScans?.scans ?: emptyList())
            .mapNotNull { it.toUploadableFile() }
            .toMutableList()
    private val paymentScanFiles: MutableList<UploadableFile> =
        (data.contract.paymentScans?.scans ?: emptyList())
            .mapNotNull { it.toUploadableFile() }
            .toMutableList()

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below fieldSet and
     * the scan lists. initializationScreen reads them and would meet null fields if it ran
     * earlier.
     */
    init {
        initializationScreen()
    }

    /**
     * Both scan lists and their errors are emptied on every call. The payment scans' document type
     * is later chosen from the selected contract type.
     */
    fun onContractTypeChanged(contractTypeStatus: ContractTypeStatus) {
        fieldSet.onContractTypeChanged(contractTypeStatus)
        clearScans()
        refreshScreenState()
    }

    fun onDocumentNumberChanged(value: String) {
        fieldSet.onDocumentNumberChanged(value)
        refreshScreenState()
    }

    fun onStartDateChanged(value: String?) {
        fieldSet.onStartDateChanged(value)
        refreshScreenState()
    }

    fun onRequisitesChanged(value: String) {
        fieldSet.onRequisitesChanged(value)
        refreshScreenState()
    }

    /**
     * Errors are computed before the validity check, so the refresh below shows them even when the
     * save is refused. Upload starts only if both the fields and the scans pass.
     */
    fun onSaveButtonClicked() {
        validateScanFiles()
        fieldSet.validate()

        if (fieldSet.isValid() && isValidScanFiles()) {
            uploadingFiles()
        }

        refreshScreenState()
    }

    /**
     * Example: with 8 contract scans and 4 picked URIs, availableForAction is 2, the toast is
     * shown, and only the first 2 URIs are added. The toast does not stop the partial add.
     */
    fun onFileSelected(type: FilePickerType?, uris: List<Uri>) {
        if (type == null) return
        if (uris.isEmpty()) return
        // addedFiles is the live property list, not a copy, so addAll below changes the class's
        // own scans.
        val addedFiles = when (type) {
            FilePickerType.First -> contractScanFiles
            FilePickerType.Second -> paymentScanFiles
        }
        val maxFilesCount = when (type) {
            FilePickerType.First -> MAX_CONTRACT_FILES
            FilePickerType.Second -> MAX_PAYMENT_FILES
        }
        val errorMessage = when (type) {
            FilePickerType.First -> R.string.error_no_more_than_ten_files_same_time
            FilePickerType.Second -> R.string.error_no_more_than_five_files_same_time
        }
        val availableForAction = maxFilesCount - addedFiles.size
        if (availableForAction <= 0 || availableForAction < uris.size) {
            showErrorToast(getString(errorMessage))
        }
        viewModelScope.launch {
            addedFiles.addAll(uris.take(availableForAction).map { it.getUploadableFile() })
            updateUploadedFiles(type)
        }
    }

    fun onUploadContractScansClicked() {
        openFilePicker(FilePickerType.First)
    }

    fun onUploadPaymentScansClicked() {
        openFilePicker(FilePickerType.Second)
    }

    /**
     * Ignored while a save is in progress. index is the position in the displayed list and must be
     * in range, or removeAt throws IndexOutOfBoundsException.
     */
    fun onRemoveFileFromContractScansClicked(index: Int) {
        if (screenData.isUpdatingProcess) return
        contractScanFiles.removeAt(index)
        updateUploadedFiles(FilePickerType.First)
    }

    fun onRemoveFileFromPaymentScansClicked(index: Int) {
        if (screenData.isUpdatingProcess) return
        paymentScanFiles.removeAt(index)
        updateUploadedFiles(FilePickerType.Second)
    }

    /**
     * Builds the contract type choices and the displayed scans, then refreshScreenState fills the
     * field UI from the field set and publishes the first full state.
     */
    private fun initializationScreen() {
        val contractTypes: List<ContractTypeStatus> = listOf(
            ContractTypeStatus.Rent,
            ContractTypeStatus.Leasing,
            ContractTypeStatus.Loan
        )

        // These locals shadow the properties of the same name; the right-hand side still reads the
        // properties.
        val contractScanFiles: List<UploadFileData> = contractScanFiles.mapIndexed { index, item ->
            createUploadFileData(item, index)
        }
        val paymentScanFiles: List<UploadFileData> = paymentScanFiles.mapIndexed { index, item ->
            createUploadFileData(item, index)
        }

        screenData = screenData.copy(
            contractTypes = contractTypes,
            contractScanFiles = contractScanFiles,
            paymentScanFiles = paymentScanFiles
        )

        refreshScreenState()
    }

    /**
     * Launches a coroutine because sendEvent suspends. With the unlimited channel, the send
     * completes at once.
     */
    private fun openFilePicker(nextScreen: FilePickerType) {
        viewModelScope.launch {
            sendEvent(
                DocumentScreenEvent.OpenFilePicker(nextScreen)
            )
        }
    }

    private fun goToPreviousScreen(document: Document) {
        viewModelScope.launch {
            sendEvent(
                DocumentScreenEvent.GoToPreviousScreen(document)
            )
        }
    }

    /**
     * Scans and field values are read inside the coroutine, after the screen has switched to its
     * updating state. From then on, remove clicks are ignored.
     */
    private fun uploadingFiles() {
        uploadingFilesJob?.cancel()
        uploadingFilesJob = viewModelScope.launch {
            setScreenStateToUpdatingProcess()
            // isValidScanFiles refuses the save while any file is over MAX_FILE_SIZE, so this
            // filter drops nothing in practice.
            val files: List<Scan> = contractScanFiles
                .filter { isValidFileSize(it) }
                .map {
                    Scan(
                        file = it.file,
                        documentType = ScanDocumentType.Contracts,
                        fileId = it.fileId
                    )
                }
            val paymentFiles: List<Scan> = paymentScanFiles
                .filter { isValidFileSize(it) }
                .map {
                    Scan(
                        file = it.file,
                        documentType = getPaymentScanDocumentType(),
                        fileId = it.fileId
                    )
                }
            // Example for startDate: a value the DateUtils parser accepts becomes the adapter's
            // JSON text, while an empty or unparsable value yields an empty string. A missing id
            // or text likewise becomes an empty string.
            val usageContractBody = UsageContractBody(
                contractId = data.contract.id.orEmpty(),
                documentNumber = fieldSet.documentNumberField.value.orEmpty(),
                requisites = fieldSet.requisitesField.value.orEmpty(),
                startDate = DateUtils.dateFromInputString(fieldSet.startDateField.value).let {
                    if (it != null) {
                        JodaDateJsonAdapter().toJson(it)
                    } else {
                        null
                    }
                }.orEmpty(),
                usageType = fieldSet.contractTypeField.value?.name.orEmpty(),
                scans = files + paymentFiles
            )
            // A null result, which updateUsageContract returns for Drivers, matches neither
            // branch, so there is no navigation and no failure toast.
            val result: CreateDriverPersonExecutionResult<Document>? =
                updateUsageContract(data.resourceId, usageContractBody)
            when (result) {
                is CreateDriverPersonExecutionResult.Error -> {
                    uploadingFilesFailure()
                }
                is CreateDriverPersonExecutionResult.Success -> {
                    goToPreviousScreen(result.data)
                }
                else -> {}
            }
        }
    }

    /**
     * Picks the endpoint by the tab the screen was opened from. id is data.resourceId, and the
     * contract id travels inside body.
     */
    private suspend fun updateUsageContract(
        id: String,
        body: UsageContractBody
    ): CreateDriverPersonExecutionResult<Document>? {
        return when (data.tabItem) {
            TabItem.Drivers -> null
            TabItem.Trucks -> userResourcesModel.updateTruckUsageContract(id, body)
            TabItem.Trailers -> userResourcesModel.updateTrailerUsageContract(id, body)
        }
    }

    /**
     * setUpdatingProcess must come before refreshScreenState, because the field builders read
     * isUpdatingProcess to set enabled. The message comes from the app's own R class, not the
     * imported core R.
     */
    private fun uploadingFilesFailure() {
        setUpdatingProcess(false)
        refreshScreenState()
        showErrorToast(getString(su.galrivex.cargoes.hansolofranchise.R.string.error_something_went_wrong))
    }

    /**
     * Rebuilds the displayed list for one picker from its UploadableFile list, so labels and size
     * errors follow the current positions after adds and removes. It then recomputes that list's
     * emptiness error without checking skipScanValidation, and publishes with updateScreenState,
     * leaving the field data as last built.
     */
    private fun updateUploadedFiles(type: FilePickerType) {
        when(type) {
            FilePickerType.First -> {
                val contractScanFiles = contractScanFiles.mapIndexed { index, item ->
                    createUploadFileData(item, index)
                }
                screenData = screenData.copy(contractScanFiles = contractScanFiles)
                validateContractScanFiles()
            }
            FilePickerType.Second -> {
                val paymentScanFiles = paymentScanFiles.mapIndexed { index, item ->
                    createUploadFileData(item, index)
                }
                screenData = screenData.copy(paymentScanFiles = paymentScanFiles)
                validatePaymentScanFiles()
            }
            else -> Unit
        }
        updateScreenState()
    }

    private fun setScreenStateToUpdatingProcess() {
        setUpdatingProcess(true)
        refreshScreenState()
    }

    /**
     * enabled is the updating flag, and each displayed scan gets its inverse. Files are greyed out
     * while saving and enabled again after a failure.
     */
    private fun setUpdatingProcess(enabled: Boolean) {
        val contractScanFiles = screenData.contractScanFiles.map { it.copy(enabled = !enabled) }
        val paymentScanFiles = screenData.paymentScanFiles.map { it.copy(enabled = !enabled) }
        screenData = screenData.copy(
            isUpdatingProcess = enabled,
            contractScanFiles = contractScanFiles,
            paymentScanFiles = paymentScanFiles
        )
    }

    /**
     * Publishes the snapshot as is. StateFlow emits nothing when the new value equals the current
     * one.
     */
    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    private suspend fun sendEvent(event: DocumentScreenEvent) {
        screenEventChannel.send(event)
    }

    /**
     * index is zero-based, so the first file gets 1 as the label argument. enabled follows the
     * current updating flag.
     */
    private fun createUploadFileData(item: UploadableFile, index: Int): UploadFileData {
        return UploadFileData(
            name = item.name,
            description = getString(R.string.file_with_arg, index + 1),
            isEmpty = false,
            error = if (isValidFileSize(item)) null else getString(R.string.error_invalid_file_size),
            enabled = !screenData.isUpdatingProcess
        )
    }

    private fun isValidFileSize(item: UploadableFile): Boolean {
        // A file with no File object counts as 0 bytes and passes. Like FileMaxSizeValidation,
        // exactly 10,485,760 bytes passes; only larger files fail.
        return (item.file?.length() ?: 0L) <= MAX_FILE_SIZE
    }

    /**
     * Reads the type from screenData, which refreshScreenState copies from the field set.
     * uploadingFiles refreshes before calling this, so it sees the current choice. Loan payment
     * scans are sent as Marriage, and every other type as Payments.
     */
    private fun getPaymentScanDocumentType(): ScanDocumentType {
        return if (screenData.contractTypeSelected == ContractTypeStatus.Loan) {
            ScanDocumentType.Marriage
        } else {
            ScanDocumentType.Payments
        }
    }

    /**
     * Use this after any field-set change; updateScreenState alone would publish stale field
     * values and errors.
     */
    private fun refreshScreenState() {
        createDataFromFieldSet()
        updateScreenState()
    }

    /**
     * Each builder reads screenData.isUpdatingProcess, so that flag must be set before this runs.
     */
    private fun createDataFromFieldSet() {
        createContractTypeField()
        createDocumentNumberField()
        createStartDateField()
        createRequisitesField()
    }

    /**
     * Unlike the text fields, the contract type gets no enabled flag here.
     */
    private fun createContractTypeField() {
        val contractTypeField = fieldSet.contractTypeField
        screenData = screenData.copy(
            contractTypeSelected = contractTypeField.value,
            contractTypeError = fieldSet.getErrorByField(contractTypeField)
        )
    }

    private fun createDocumentNumberField() {
        val documentNumberField = fieldSet.documentNumberField
        val documentNumberFieldUi = screenData.documentNumberField
        screenData = screenData.copy(
            documentNumberField = documentNumberFieldUi.copy(
                value = documentNumberField.value,
                error = fieldSet.getErrorByField(documentNumberField),
                enabled = !screenData.isUpdatingProcess
            )
        )
    }

    private fun createStartDateField() {
        val startDateField = fieldSet.startDateField
        val startDateFieldUi = screenData.startDateField
        screenData = screenData.copy(
            startDateField = startDateFieldUi.copy(
                value = startDateField.value,
                error = fieldSet.getErrorByField(startDateField),
                enabled = !screenData.isUpdatingProcess
            )
        )
    }

    private fun createRequisitesField() {
        val requisitesField = fieldSet.requisitesField
        val requisitesFieldUi = screenData.requisitesField
        screenData = screenData.copy(
            requisitesField = requisitesFieldUi.copy(
                value = requisitesField.value,
                error = fieldSet.getErrorByField(requisitesField),
                enabled = !screenData.isUpdatingProcess
            )
        )
    }

    /**
     * Only sets error text. Whether a save may go ahead is decided separately by isValidScanFiles.
     */
    private fun validateScanFiles() {
        if (skipScanValidation) return
        validateContractScanFiles()
        validatePaymentScanFiles()
    }

    /**
     * The add-photo label doubles as the empty-list error.
     */
    private fun validateContractScanFiles() {
        val error = if (contractScanFiles.isEmpty())
            getString(R.string.label_add_photo)
        else
            null
        screenData = screenData.copy(contractScanFilesError = error)
    }

    private fun validatePaymentScanFiles() {
        val error = if (paymentScanFiles.isEmpty())
            getString(R.string.label_add_photo)
        else
            null
        screenData = screenData.copy(paymentScanFilesError = error)
    }

    /**
     * Example: with skipScanValidation false, 3 contract scans and no payment scans give false.
     * With it true, the same lists pass if every file is within MAX_FILE_SIZE. A list can go over
     * its limit only through scans loaded from the existing contract, since onFileSelected adds at
     * most the free slots.
     */
    private fun isValidScanFiles(): Boolean {
        val isScanFilesCountValid =
            contractScanFiles.size <= MAX_CONTRACT_FILES && paymentScanFiles.size <= MAX_PAYMENT_FILES
        // skipScanValidation bypasses both the emptiness check and the count limits, not the
        // size limit; an oversized file shows its size error and must be removed.
        val isScanFilesSizeValid =
            contractScanFiles.all { isValidFileSize(it) } && paymentScanFiles.all { isValidFileSize(it) }
        return isScanFilesSizeValid &&
            (skipScanValidation || (contractScanFiles.isNotEmpty() && paymentScanFiles.isNotEmpty() && isScanFilesCountValid))
    }

    /**
     * Clears both the displayed lists and the backing file lists, keeping what is shown and what
     * gets uploaded in step.
     */
    private fun clearScans() {
        screenData = screenData.copy(
            contractScanFilesError = null,
            paymentScanFilesError = null,
            contractScanFiles = emptyList(),
            paymentScanFiles = emptyList()
        )
        contractScanFiles.clear()
        paymentScanFiles.clear()
    }

    /**
     * MAX_FILE_SIZE is in bytes, compared against File.length.
     */
    companion object {
        const val MAX_CONTRACT_FILES: Int = 10
        const val MAX_PAYMENT_FILES: Int = 5
        const val MAX_FILE_SIZE: Int = 10 * 1024 * 1024
    }

    /**
     * Ignores modelClass and always builds this view model, hence the unchecked cast. The model is
     * fetched from the dependency provider each time create runs.
     */
    class Factory(private val data: UsageContractData): ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return AddUsageContractScreenViewModel(
                data,
                provideModel(provideDependency()).getModel(UserResourcesModel::class.java)
            ) as T
        }
    }

}
