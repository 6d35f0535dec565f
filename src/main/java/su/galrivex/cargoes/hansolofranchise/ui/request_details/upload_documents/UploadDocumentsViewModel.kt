/*
 * Backs a screen where the user attaches image scans to a request and uploads them. Upload
 * settings load at construction, and most actions do nothing until they arrive. The current file
 * list lives in screenState, which updateState keeps identical to the exposed StateFlow, while
 * one-shot UI actions travel through an unbounded channel. Gallery picks and camera shots are each
 * compressed into a new file, after which showUpdatedData recomputes the minimum-count error and
 * whether more files may be added. Upload sends the list and reports success or failure as an
 * event.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TsdScansValidation
import su.galrivex.cargoes.hansolofranchise.core.entities.request.UploadDocumentsSettings
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.dateFormatForFile
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.tsd_documents.TsdDocumentsModel
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.files.FilePermissionChecker
import su.galrivex.cargoes.hansolofranchise.utils.files.FileUtils

class UploadDocumentsViewModel(
    private val tsdDocumentsModel: TsdDocumentsModel,
    private val requestId: String,
    private val requestNumber: String?
) : ViewModel() {

    /**
     * Null until loadSettings succeeds; while null, image selection, upload, gallery opening,
     * showUpdatedData and createImageFile all return without effect.
     */
    private var settings: UploadDocumentsSettings? = null
    /**
     * Read to build each next state with copy, so it must only change through updateState to stay
     * equal to mutableScreenState.
     */
    private var screenState = ScreenStateData()

    private val mutableScreenState = MutableStateFlow(screenState)
    val screenStateFlow: StateFlow<ScreenStateData>
        get() = mutableScreenState.asStateFlow()

    /**
     * Unlimited capacity means send never suspends, and receiveAsFlow hands each event to a single
     * collector rather than broadcasting it.
     */
    private val _eventChannel = Channel<UploadDocumentsScreenEvent>(capacity = Channel.UNLIMITED)
    val eventChannel: Flow<UploadDocumentsScreenEvent> = _eventChannel.receiveAsFlow()

    /**
     * Written by onTakePictureClicked before the camera opens and read by onPhotoCaptured when it
     * returns; if it is still null there, the capture result is ignored silently.
     */
    private var fileUri: Uri? = null

    init {
        loadSettings()
    }

    /**
     * The file is removed from disk first, then dropped from the list by equality, and
     * showUpdatedData recomputes the error and canAddFiles for the shorter list.
     */
    fun onDeleteFileClicked(item: File) {
        if (item.exists()) item.delete()

        showUpdatedData(
            screenState.files.filter {
                it != item
            }
        )
    }

    /**
     * Matches on the file name held in the Triple's first element; when no file has that name,
     * nothing happens.
     */
    fun onFileRemoved(item: Triple<String, String?, String?>) =
        screenState.files.find { it.name == item.first }?.let(::onDeleteFileClicked)

    /**
     * The add-file event is only sent if the permission checker invokes the callback.
     */
    fun onAddFileBtnClicked() = FilePermissionChecker.checkReadWritePermissions {
        viewModelScope.launch {
            _eventChannel.send(UploadDocumentsScreenEvent.OnAddFileClicked)
        }
    }

    fun onImageSelected(uris: List<Uri>) = viewModelScope.launch {
        settings?.let { settings ->
            showIsSendRequestState()
            val files = screenState.files.toMutableList()
            // Remaining free slots; for example maxCount 5 with 3 files and 4 picked uris gives
            // max 2, so the limit error is shown and only the first two uris are processed.
            val max = settings.files.maxCount - files.size

            if (max <= 0 || max < uris.size) {
                showError(ResourcesUtils.getString(R.string.error_maximum_files_count))
            }

            uris.take(max).forEachIndexed { index, uri ->
                val imageFile = createImageFile(uri = uri, index = files.size + index)
                // Uris whose conversion yields null are skipped without an error.
                if (imageFile != null) files.add(imageFile)
            }
            showUpdatedData(files)
        }
    }

    fun onPhotoCaptured(isCreated: Boolean) = viewModelScope.launch {
        if (isCreated.not()) {
            showError(ResourcesUtils.getString(R.string.error_photo_not_created))
            return@launch
        }

        val files = screenState.files
        // Without a prior onTakePictureClicked there is no target uri, so the result is dropped.
        val imageUri = fileUri ?: return@launch

        val imageFile = createImageFile(uri = imageUri, index = files.size)

        if (imageFile == null) {
            showError(ResourcesUtils.getString(R.string.error_photo_not_created))
            return@launch
        }

        showUpdatedData(files + imageFile)
    }

    fun onTakePictureClicked() {
        // The uri is kept in fileUri so onPhotoCaptured can read the picture the camera writes
        // there.
        fileUri = FileUtils.createTemplateFileUriInPictureDir()
        fileUri?.let { sendEvent(UploadDocumentsScreenEvent.TakePicture(it)) }
    }

    fun onSelectFromGalleryClicked() {
        // The picker is restricted to the image types allowed by the loaded settings.
        settings
            ?.let { sendEvent(UploadDocumentsScreenEvent.OpenFilePicker(it.image.allowedTypesForMobile)) }
            ?: return
    }

    fun onUploadBtnClicked() = viewModelScope.launch {
        settings?.let { settings ->
            if (screenState.files.size < settings.files.minCount) {
                showUpdatedData(screenState.files)
                return@launch
            }

            showIsSendRequestState()
            when (val result =
                tsdDocumentsModel.uploadDocumentScans(requestId, screenState.files)) {
                is ExecutionResult.Error -> handleError(error = result)
                is ExecutionResult.Success -> {
                    showSuccess(result.data)
                }
            }
        }
    }

    fun onTryAgainClicked() {
        loadSettings()
    }

    private fun loadSettings() = viewModelScope.launch {
        // Only the loading flags change here; any files already in the state are kept.
        showLoadingState()
        when (val result =
            tsdDocumentsModel.getScanDocumentSettingsForValidationRequest(requestId)) {
            is ExecutionResult.Error -> showErrorPlaceholder()
            is ExecutionResult.Success -> {
                // Stored before updating the state so that actions triggered by the new state find
                // settings present.
                settings = result.data
                updateState(
                    screenState.copy(isLoading = false, isError = false)
                )
            }
        }
    }

    private fun sendEvent(event: UploadDocumentsScreenEvent) = viewModelScope.launch {
        _eventChannel.send(event)
    }

    private fun updateState(state: ScreenStateData) {
        // The field is set before the flow so that code reading screenState after an update sees
        // the same value collectors receive.
        screenState = state
        mutableScreenState.value = state
    }

    private fun showErrorPlaceholder() {
        updateState(
            screenState.copy(isLoading = false, isError = true, error = null)
        )
    }

    private suspend fun createImageFile(uri: Uri, index: Int): File? {
        return this.settings
            ?.let { settings ->
                val date = JodaFormatPatterns.dateFormatForFile(DateTime.now())
                // Each part gets a leading underscore only when present, and slashes in the
                // request number become underscores; with request number "A/12", formatted date D
                // and index 2 the name is scan_A_12_D_2.jpg.
                val dateText = requestNumber?.replace("/", "_")?.let { rn -> "_$rn" }.orEmpty()
                val dateSuffix = date?.let { "_$it" }.orEmpty()

                // compressRatio is scaled to a percentage, so 0.8 becomes quality 80; the result
                // is null if this call returns null or settings is null.
                FileUtils.getCompressedImageFileFromUri(
                    uri = uri,
                    fileName = "scan$dateText$dateSuffix${"_"}$index.jpg",
                    quality = (settings.image.compressRatio * 100).toInt(),
                    resolution = settings.image.resizeSize
                )
            }
    }

    private fun showIsSendRequestState() {
        updateState(
            screenState.copy(isSendRequest = true, isError = false, error = null)
        )
    }

    private fun showLoadingState() {
        updateState(
            screenState.copy(isLoading = true, isError = false, error = null)
        )
    }

    /**
     * Builds a fresh state instead of copying, which clears the sending, loading and error flags
     * and keeps only remarks; with minCount 2, maxCount 5 and one file, the error text is set and
     * canAddFiles is true.
     */
    private fun showUpdatedData(files: List<File>) {
        settings
            ?.let { settings ->
                val errorMessage = if (files.size < settings.files.minCount) {
                    ResourcesUtils.getString(R.string.error_minimum_files_count_limit, settings.files.minCount)
                } else null

                updateState(
                    ScreenStateData(
                        isSendRequest = false,
                        isLoading = false,
                        isError = false,
                        error = errorMessage,
                        canAddFiles = files.size < settings.files.maxCount,
                        remarks = screenState.remarks,
                        files = files
                    )
                )
            }
            ?: return
    }

    private fun showSuccess(tsdScansValidation: TsdScansValidation) =
        sendEvent(UploadDocumentsScreenEvent.ShowSuccess(tsdScansValidation))

    private fun handleError(error: ExecutionResult.Error) {
        // Expected errors show their own message, which is skipped if null; every other error
        // shows a generic not-sent text.
        error.error.let { e ->
            when (e) {
                is ExecutionError.Expected -> e.data.message
                else -> ResourcesUtils.getString(R.string.error_no_data_has_been_sent)
            }
        }
            ?.let(::showError)

    }

    private fun showError(message: String) {
        // Refreshing the state first clears isSendRequest so the screen leaves its sending state
        // before the error event is shown.
        showUpdatedData(screenState.files)
        sendEvent(
            UploadDocumentsScreenEvent.ShowError(message)
        )
    }

    class Factory(
        private val id: String,
        private val requestNumber: String?
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Obtains the model through provideModel and casts the view model to the requested type
         * without checking it.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UploadDocumentsViewModel(
                tsdDocumentsModel = provideModel<TsdDocumentsModel>(),
                requestId = id,
                requestNumber = requestNumber
            ) as T
        }
    }

    companion object {
        const val MAX_UPLOADED_FILES_COUNT = 10
    }
}
