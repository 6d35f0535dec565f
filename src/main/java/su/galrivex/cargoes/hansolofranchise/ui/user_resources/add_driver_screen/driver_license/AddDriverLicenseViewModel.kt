/*
 * Backs the driver license form. Field values and their errors live in a DriverLicenseFieldSet,
 * and an immutable ScreenStateData copy of them is published through a StateFlow. One-off actions,
 * such as opening the file picker or returning the saved document, go through an unbuffered-limit
 * channel. Each user edit updates the field set first and then calls showUpdatedData to rebuild
 * the state. Saving follows a fixed order: show the loading state, validate, call
 * resourcesModel.createDriverLicenseData, then turn any errors into field errors or a message.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.driver_license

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
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.LicenseData
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PageType
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.DriverLicenseScreenData
import su.galrivex.cargoes.hansolofranchise.utils.files.FilePermissionChecker
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.user_resources.getUploadableFile
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

/**
 * A null oldLicenseData means a new license is being created; otherwise its values prefill the
 * form and its id goes into the saved LicenseData.
 */
class AddDriverLicenseViewModel(
    private val resourcesModel: UserResourcesModel,
    private val id: String,
    private val oldLicenseData: LicenseData?,
    val skipScanValidation: Boolean
) : ViewModel() {

    /**
     * This is the source of truth for field values and errors; every screen field is derived from
     * it.
     */
    internal var fieldSet: DriverLicenseFieldSet = DriverLicenseFieldSet(
        oldLicenseData, skipScanValidation
    )

    /**
     * This is the working copy of the state. Helpers chain copy() calls on it, and only the final
     * assignment to mutableScreenState publishes it, so collectors get one combined update.
     */
    private var screenState = ScreenStateData()
    private val mutableScreenState = MutableStateFlow(screenState)
    val screenStateFlow: StateFlow<ScreenStateData>
        get() = mutableScreenState.asStateFlow()

    /**
     * With UNLIMITED capacity, send never suspends, and receiveAsFlow hands each event to a single
     * collector once.
     */
    private val _eventChannel = Channel<AddDriverLicenseScreenEvent>(Channel.UNLIMITED)
    val eventChannel: Flow<AddDriverLicenseScreenEvent> = _eventChannel.receiveAsFlow()

    init {
        // Publishes the fields prefilled from oldLicenseData before the UI starts collecting.
        showUpdatedData()
    }

    fun onIssueDateSelected(value: String?) {
        fieldSet.onIssueDateChanged(value)
        showUpdatedData()
    }

    fun onNumberChanged(value: String) {
        fieldSet.onNumberChanged(value)
        showUpdatedData()
    }

    fun onSerialChanged(value: String) {
        // Only letters and digits are kept, so "AB 12-34" is stored as "AB1234".
        fieldSet.onSerialChanged(value.filter { it.isLetterOrDigit() })
        showUpdatedData()
    }

    fun onSecondPageBtnClicked() {
        // The button toggles: an empty page opens the picker, and a filled page is cleared without
        // asking.
        when (fieldSet.backPageField.value) {
            null -> openFilePicker(PageType.Back)
            else -> {
                fieldSet.onBackPageChanged(null)
                showUpdatedData()
            }
        }
    }

    fun onFirstPageBtnClicked() {
        when (fieldSet.facePageField.value) {
            null -> openFilePicker(PageType.Face)
            else -> {
                fieldSet.onFacePageChanged(null)
                showUpdatedData()
            }
        }
    }

    fun onFileSelected(page: PageType?, uri: Uri?) {
        // A null uri or page, as after a cancelled pick, is ignored and the state stays unchanged.
        if (uri == null) return
        if (page == null) return

        // The file conversion and state update run in viewModelScope inside the permission
        // checker's callback.
        FilePermissionChecker.checkReadWritePermissions {
            viewModelScope.launch {
                uri.getUploadableFile().let {
                    // Page types other than Face and Back set nothing, but the state is still
                    // republished.
                    when (page) {
                        PageType.Face -> fieldSet.onFacePageChanged(it)
                        PageType.Back -> fieldSet.onBackPageChanged(it)
                        else -> {}
                    }
                }
                showUpdatedData()
            }
        }
    }

    /**
     * The returned Job lets the caller await the save. The final showUpdatedData clears isLoading
     * on success, on failure and on invalid input, and it keeps any error set by showError.
     */
    fun onSaveBtnClicked(): Job = viewModelScope.launch {
        showLoadingState()
        // validate() must run before isValid() so that errors reflect the current values.
        fieldSet.validate()
        if (fieldSet.isValid()) {
            saveDriverLicense()
        }
        showUpdatedData()
    }

    private suspend fun saveDriverLicense() {
        // The non-null assertions assume that passing isValid() means serial, number and a
        // parseable issue date are all present.
        val data = LicenseData(
            id = oldLicenseData?.id,
            serial = fieldSet.serialField.value!!,
            number = fieldSet.numberField.value!!,
            issueDate = DateUtils.dateFromInputString(fieldSet.issueDateField.value)!!,
            firstPage = fieldSet.facePageField.value,
            secondPage = fieldSet.backPageField.value
        )

        val result = resourcesModel.createDriverLicenseData(id, data)
        when (result) {
            is CreateDriverPersonExecutionResult.Error -> {
                when (val error = result.error) {
                    is CreateDriverPersonExecutionError.InvalidFormData -> {
                        // Field-level errors take priority. The general form message is shown only
                        // when the map is null or empty. Field errors become visible when
                        // showUpdatedData re-reads getErrorByField.
                        val map = error.formErrors?.errors
                        if (!map.isNullOrEmpty())
                            map.forEach { fieldSet.setErrorForField(it) }
                        else error.formErrors?.message?.let { showError(it) }
                    }

                    is CreateDriverPersonExecutionError.Expected -> {
                        // An Expected error without a message shows nothing.
                        error.data.message?.let {
                            showError(it)
                        }
                    }

                    else -> showErrorToast(ResourcesUtils.getString(R.string.error_something_went_wrong))
                }
            }

            is CreateDriverPersonExecutionResult.Success -> {
                // On success, the returned Document is sent back to the previous screen.
                goToAddDriverScreen(result.data)
            }
        }
    }

    private fun showError(error: String) {
        // The error is published immediately while isLoading is still true; it is cleared only by
        // the next showLoadingState.
        screenState = screenState.copy(error = error)
        mutableScreenState.value = screenState
    }

    private fun showLoadingState() {
        screenState = screenState.copy(isLoading = true, error = null)
        // The fields are rebuilt after isLoading is set, so all of them come out disabled during
        // the save.
        createDataFromFieldSet()
        mutableScreenState.value = screenState
    }

    private fun goToAddDriverScreen(document: Document) {
        // send on an unlimited channel returns at once; the launch only supplies the coroutine
        // that send requires.
        viewModelScope.launch {
            _eventChannel.send(
                AddDriverLicenseScreenEvent.GoToPreviousScreen(
                    document
                )
            )
        }
    }

    internal fun showUpdatedData() {
        // isLoading is reset before the fields are rebuilt, so their enabled flags come out true.
        screenState = screenState.copy(isLoading = false)
        createDataFromFieldSet()
        mutableScreenState.value = screenState
    }

    /**
     * Order doesn't matter here, because each helper replaces only its own part of screenState.
     */
    private fun createDataFromFieldSet() {
        createSerialField()
        createNumberField()
        createIssueDateField()
        createFacePageField()
        createBackPageField()
    }

    private fun createIssueDateField() {
        fieldSet.issueDateField.let {
            val oldData = screenState.issueDate
            // The copy keeps any other properties of the old field data and overwrites only value,
            // error and enabled.
            val data = oldData.copy(
                value = it.value,
                error = fieldSet.getErrorByField(it),
                enabled = !screenState.isLoading
            )
            screenState = screenState.copy(issueDate = data)
        }
    }

    private fun createNumberField() {
        fieldSet.numberField.let {
            val oldData = screenState.number
            val data = oldData.copy(
                value = it.value,
                error = fieldSet.getErrorByField(it),
                enabled = !screenState.isLoading
            )
            screenState = screenState.copy(number = data)
        }
    }

    private fun createSerialField() {
        fieldSet.serialField.let {
            val oldData = screenState.serial
            val data = oldData.copy(
                value = it.value,
                error = fieldSet.getErrorByField(it),
                enabled = !screenState.isLoading
            )
            screenState = screenState.copy(serial = data)
        }
    }

    private fun createFacePageField() {
        fieldSet.facePageField.let {
            val oldData = screenState.firstPage
            // For scan pages, isEmpty is true exactly when no file is chosen, and name is null in
            // that case.
            val data = oldData.copy(
                enabled = !screenState.isLoading,
                isEmpty = it.value == null,
                error = fieldSet.getErrorByField(it),
                name = it.value?.name
            )
            screenState = screenState.copy(firstPage = data)
        }
    }

    private fun createBackPageField() {
        fieldSet.backPageField.let {
            val oldData = screenState.secondPage
            val data = oldData.copy(
                enabled = !screenState.isLoading,
                isEmpty = it.value == null,
                error = fieldSet.getErrorByField(it),
                name = it.value?.name
            )
            screenState = screenState.copy(secondPage = data)
        }
    }


    /**
     * This returns the launched Job; callers here ignore it.
     */
    private fun openFilePicker(type: PageType) = viewModelScope.launch {
        _eventChannel.send(
            AddDriverLicenseScreenEvent.OpenFilePicker(
                type
            )
        )
    }

    /**
     * Builds the ViewModel from the screen arguments and the UserResourcesModel obtained through
     * provideModel. The cast to T is unchecked and is not compared with modelClass.
     */
    class Factory(private val licenseData: DriverLicenseScreenData) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AddDriverLicenseViewModel(
                provideModel(provideDependency()).getModel(
                    UserResourcesModel::class.java
                ),
                licenseData.resourceId,
                licenseData.licenseData,
                licenseData.skipScanValidation
            ) as T
        }
    }
}
