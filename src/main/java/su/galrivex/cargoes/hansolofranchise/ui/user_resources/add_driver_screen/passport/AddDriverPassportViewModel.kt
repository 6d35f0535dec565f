/*
 * Backs the passport step of adding a driver by keeping the entered values in a
 * DriverPassportFieldSet and publishing a matching ScreenStateData through screenStateFlow. Most
 * handlers change the field set and then call showUpdatedData, which rebuilds every field of the
 * screen state from the field set. Each rebuilt field takes its value and error from the field
 * set, and is disabled while isLoading is true. Saving validates the fields, then sends a
 * PassportData through UserResourcesModel and puts any errors back onto fields or the screen.
 * Navigation and file-picker requests are one-off events sent through an unlimited channel that is
 * exposed as a flow.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.passport

import android.net.Uri

import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FmsSubdivision
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PageType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PassportData
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PassportType
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.SwitchValueItemData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.PassportScreenData
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.files.FilePermissionChecker
import su.galrivex.cargoes.hansolofranchise.utils.user_resources.getUploadableFile
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

class AddDriverPassportViewModel(
    private val resourcesModel: UserResourcesModel,
    private val id: String,
    private val oldPassportData: PassportData?,
    birthday: DateTime,
    skipScanValidation: Boolean
) : ViewModel() {

    /**
     * Seeded from the passport being edited (if any), the birthday and the scan-validation flag;
     * every screen state is derived from this object's values and errors.
     */
    internal var fieldSet = DriverPassportFieldSet(oldPassportData, birthday, skipScanValidation)

    /**
     * Each change replaces this with a new copy, and the copy is pushed to mutableScreenState only
     * after all fields are rebuilt, so collectors never see a half-updated state.
     */
    private var screenState = ScreenStateData(availableTypes = createList())

    private val mutableScreenState = MutableStateFlow(screenState)
    val screenStateFlow: StateFlow<ScreenStateData>
        get() = mutableScreenState.asStateFlow()

    init {
        // Builds the first state from the field set, so old passport data shows on the first
        // emission instead of the ScreenStateData defaults.
        showUpdatedData()
    }

    /** Runs a screen action against this model. */
    fun onEvent(event: AddDriverPassportViewModel.() -> Unit) = event()

    fun onIssueDateSelected(value: String?) {
        fieldSet.onIssueDateChanged(value)
        showUpdatedData()
    }

    // Only letters and digits are kept in the document number
    fun onNumberChanged(value: String) {
        // For example "12 34-56" reaches the field set as "123456".
        fieldSet.onNumberChanged(value.filter { it.isLetterOrDigit() })
        showUpdatedData()
    }

    fun onSerialChanged(value: String) {
        // The same filter applies to the serial: "45 01" becomes "4501".
        fieldSet.onSerialChanged(value.filter { it.isLetterOrDigit() })
        showUpdatedData()
    }

    private fun createList(): List<SwitchValueItemData> {
        // Keys are enum names, so onPassportTypeChange can map an item back with valueOf, which
        // throws IllegalArgumentException for a key that is not a PassportType name.
        return PassportType.values().map {
            SwitchValueItemData(key = it.name, displayName = it.displayName)
        }
    }

    fun onPassportTypeChange(switchValueItemData: SwitchValueItemData) {
        fieldSet.onPassportTypeChanged(PassportType.valueOf(switchValueItemData.key))
        showUpdatedData()
    }

    fun onSaveBtnClicked() = viewModelScope.launch {
        // Order matters: loading is shown first to clear the old error and disable inputs,
        // validate stores field errors, and the final showUpdatedData clears loading while keeping
        // any error set during saving.
        showLoading()
        fieldSet.validate()
        if (fieldSet.isValid()) {
            saveDriverPassport()
        }
        showUpdatedData()
    }

    fun onFmsSubdivisionSelected(fmsSubdivision: FmsSubdivision) {
        // The selected subdivision supplies both the code and the authority name, which
        // createIssueCodeField later joins into one displayed value.
        fieldSet.onIssueCodeChanged(fmsSubdivision.value)
        fieldSet.onIssuingAuthorityChanged(fmsSubdivision.displayName)
        showUpdatedData()
    }

    fun onBackPageBtnClicked() {
        viewModelScope.launch {
            // Acts as a toggle: an empty back page asks the screen for a file picker, while a
            // filled one is cleared.
            if(fieldSet.backPageField.value == null){
                openFilePicker(PageType.Back)
            }else{
                fieldSet.onBackPageChanged(null)
                showUpdatedData()
            }
        }
    }

    fun onFacePageBtnClicked() {
        viewModelScope.launch {
            // Same toggle for the face page.
            if(fieldSet.facePageField.value == null){
                openFilePicker(PageType.Face)
            }else{
                fieldSet.onFacePageChanged(null)
                showUpdatedData()
            }
        }
    }

    fun onFileSelected(page: PageType?, uri: Uri?) {
        // A null uri, for example from a cancelled picker, or a null page leaves everything
        // unchanged.
        if (uri == null) return
        if (page == null) return
        // The file is read and stored only inside the callback given to the permission checker;
        // any other PageType is ignored.
        FilePermissionChecker.checkReadWritePermissions() {
            viewModelScope.launch {
                val file = uri.getUploadableFile()
                when(page){
                    PageType.Face -> fieldSet.onFacePageChanged(file)
                    PageType.Back -> fieldSet.onBackPageChanged(file)
                    else -> {}
                }
                showUpdatedData()
            }
        }
    }

    fun onIssueCodeChanged(issuingAuthority: String) {
        // A typed authority replaces the selected subdivision, so the code is cleared and the
        // joined display then shows only the typed text.
        fieldSet.clearIssueCode()
        fieldSet.onIssuingAuthorityChanged(issuingAuthority)
        showUpdatedData()
    }

    private suspend fun saveDriverPassport() {
        // The non-null assertions rely on a passed validation having set type and number and a
        // parseable issue date; if one is missing, a NullPointerException is thrown. The id is
        // null when no old passport was given.
        val passportData = PassportData(
            oldPassportData?.id,
            passportType = fieldSet.passportTypeField.value!!,
            serial = fieldSet.serialField.value,
            number = fieldSet.numberField.value!!,
            issueDate = DateUtils.dateFromInputString(fieldSet.issueDateField.value)!!,
            issuingAuthorityCode = fieldSet.issueCodeField.value,
            issuingAuthority = fieldSet.issueAuthorityField.value,
            firstPage = fieldSet.facePageField.value,
            secondPage = fieldSet.backPageField.value
        )

        val response = resourcesModel.createDriverPassportData(id, passportData)
        // Expected errors show their message if one exists, and any other non-listed error shows a
        // generic toast.
        if (response is CreateDriverPersonExecutionResult.Error) {
            when (response.error) {
                is CreateDriverPersonExecutionError.Expected -> response.error.data.message?.let { showError(it) }
                is CreateDriverPersonExecutionError.InvalidFormData -> {
                    // Each server form error is attached to its field and then appears on the next
                    // rebuild.
                    response.error.formErrors?.errors?.forEach {
                        fieldSet.setErrorForField(it)
                    }
                    // Only when there are no per-field errors is the general message shown; an
                    // absent message yields an empty error string.
                    if (response.error.formErrors?.errors.isNullOrEmpty()) {
                        showError(response.error.formErrors?.message ?: "")
                    }
                }
                else -> {
                    showErrorToast(ResourcesUtils.getString(R.string.error_something_went_wrong))
                }
            }
        } else if (response is CreateDriverPersonExecutionResult.Success) {
            // On success the created document is passed back to the previous screen.
            goToAddDriverScreen(response.data)
        }
    }

    private fun showError(error: String) {
        screenState = screenState.copy(
            error = error
        )
        // Publishes the error without rebuilding fields; onSaveBtnClicked rebuilds them
        // afterwards.
        mutableScreenState.value = screenState
    }

    private fun showLoading() {
        // isLoading must be set before createDataFromFieldSet, because each field reads it to
        // disable itself.
        screenState = screenState.copy(
            isLoading = true,
            error = null,
        )
        createDataFromFieldSet()
        mutableScreenState.value = screenState
    }

    /**
     * UNLIMITED capacity means send never suspends; receiveAsFlow hands each event to only one
     * collector.
     */
    private val _eventChannel = Channel<AddDriverPassportScreenEvent>(Channel.UNLIMITED)
    val eventChannel = _eventChannel.receiveAsFlow()


    private fun goToAddDriverScreen(document: Document) {
        viewModelScope.launch {
            _eventChannel.send(AddDriverPassportScreenEvent.GoToPreviousScreen(document))
        }
    }


    internal fun showUpdatedData() {
        // Only isLoading is reset, so an error shown by saveDriverPassport survives this rebuild.
        screenState = screenState.copy(
            isLoading = false,
        )
        createDataFromFieldSet()
        mutableScreenState.value = screenState
    }

    private fun createDataFromFieldSet() {
        // Each builder reads and replaces screenState in turn, so all of them see the current
        // isLoading flag.
        createPassportTypeField()
        createSerialField()
        createNumberField()
        createIssueDateField()
        createIssueCodeField()
        createFacePageField()
        createBackPageField()
    }

    private fun createPassportTypeField() {
        // With no type selected, the previous currentType stays as it is.
        fieldSet.passportTypeField.value?.let {
            val type = screenState.currentType.copy(
                key = it.name,
                displayName = it.displayName,
                enabled = screenState.isLoading.not()
            )
            screenState =
                screenState.copy(currentType = type)
        }
    }

    private fun createIssueCodeField() {
        // Code "770-001" and authority "Dept" give "770-001 - Dept"; with only one present there
        // is no separator, and with neither the value is an empty string.
        val list = listOfNotNull(fieldSet.issueCodeField.value,
                fieldSet.issueAuthorityField.value)

        val authority = list.joinToString(" - ")
        val issueCode = screenState.issueCode.copy(
            value = authority,
            error = fieldSet.getErrorByField(fieldSet.issueAuthorityField),
            enabled = screenState.isLoading.not(),
        )
        screenState =
            screenState.copy(issueCode = issueCode)
    }

    private fun createIssueDateField() {
        val issueDateField = fieldSet.issueDateField
        val issueDate = screenState.issueDate.copy(
            value = issueDateField.value,
            error = fieldSet.getErrorByField(issueDateField),
            enabled = screenState.isLoading.not()
        )
        screenState =
            screenState.copy(issueDate = issueDate)
    }

    private fun createNumberField() {
        val number = fieldSet.passportTypeField.value == PassportType.Passport
        // A Passport number allows 6 characters on a numeric keyboard; any other type allows 20 on
        // a text keyboard.
        val maxLength = if (number) 6 else 20
        val keyboardType = if (number) KeyboardType.NumberPassword else KeyboardType.Text
        val numberField = fieldSet.numberField
        val numberFieldData = screenState.number.copy(
            value = numberField.value,
            error = fieldSet.getErrorByField(numberField),
            enabled = screenState.isLoading.not(),
            maxLength = maxLength,
            type = keyboardType,
        )
        screenState =
            screenState.copy(number = numberFieldData)
    }

    private fun createSerialField() {
        val isPassport = fieldSet.passportTypeField.value == PassportType.Passport
        // A Passport serial allows 4 characters, otherwise 20, with the same keyboard choice as
        // the number.
        val maxLength = if (isPassport) 4 else 20
        val keyboardType = if (isPassport) KeyboardType.NumberPassword else KeyboardType.Text
        val serialField = fieldSet.serialField
        val serialData = screenState.serial.copy(
            value = serialField.value,
            error = fieldSet.getErrorByField(serialField),
            enabled = screenState.isLoading.not(),
            maxLength = maxLength,
            type = keyboardType
        )
        screenState =
            screenState.copy(serial = serialData)
    }

    private fun createFacePageField() {
        val facePageField = fieldSet.facePageField
        val imageFileName = facePageField.value?.name

        // isEmpty reflects whether a file is stored, the same check that onFacePageBtnClicked uses
        // to decide between picking and clearing.
        val facePage = screenState.firstPage.copy(
            name = imageFileName,
            isEmpty = facePageField.value == null,
            error = fieldSet.getErrorByField(facePageField),
            enabled = screenState.isLoading.not()
        )
        screenState =
            screenState.copy(firstPage = facePage)
    }

    private fun createBackPageField() {
        val backPageField = fieldSet.backPageField
        val imageFileName = backPageField.value?.name

        // Mirrors the face page for the second page.
        val backPage = screenState.secondPage.copy(
            name = imageFileName,
            isEmpty = backPageField.value == null,
            error = fieldSet.getErrorByField(backPageField),
            enabled = screenState.isLoading.not()
        )
        screenState =
            screenState.copy(secondPage = backPage)
    }

    /**
     * Returns the launched Job; the screen is expected to answer with onFileSelected for the same
     * page.
     */
    private fun openFilePicker(fileField: PageType) = viewModelScope.launch {
        _eventChannel.send(AddDriverPassportScreenEvent.OpenFilePicker(page = fileField))
    }

    class Factory(private val data: PassportScreenData) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Looks up UserResourcesModel through the DI helpers and passes on the screen data.
            // The unchecked cast holds only when modelClass is AddDriverPassportViewModel or one
            // of its supertypes.
            return AddDriverPassportViewModel(provideModel(provideDependency()).getModel(
                UserResourcesModel::class.java), data.resourceId, data.passportData, data.birthday, data.skipScanValidation) as T
        }
    }
}
