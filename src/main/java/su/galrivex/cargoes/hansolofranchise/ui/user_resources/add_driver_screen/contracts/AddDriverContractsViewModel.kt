/*
 * Collects contract scan files for one resource and submits them through the user resources model.
 * Picked URIs become uploadable files in a mutable list, and each change rebuilds the exposed
 * screen state, which marks any file above the size limit. Saving rejects an empty list unless
 * validation is skipped, shows loading, stops if any file has a size error, and otherwise calls
 * the model. Failures show a toast, while success sends a navigation event carrying the created
 * document through an unlimited channel that is read as a flow.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.contracts

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PageType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.UploadableFile
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.UploadFileData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.ContractsScreenData
import su.galrivex.cargoes.hansolofranchise.utils.user_resources.getUploadableFile
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

class AddDriverContractsViewModel(
   private val resourcesModel: UserResourcesModel,
   private val id: String,
   private val skipScansValidation: Boolean,
   contractScans: List<UploadableFile>?,
) : ViewModel() {

   /**
    * Working copy of the state: every update copies it and then pushes it into mutableScreenState,
    * so the two must be set together.
    */
   private var screenState = ScreenStateData()

   /**
    * Starts from the scans passed in, if any. This list, not the rendered rows, is what gets sent
    * on save.
    */
   private val uploadedFiles = contractScans?.toMutableList() ?: mutableListOf()

   private val mutableScreenState =
      MutableStateFlow(screenState)
   val screenStateFlow: StateFlow<ScreenStateData>
      get() = mutableScreenState.asStateFlow()

   /**
    * UNLIMITED means send never suspends, and receiveAsFlow hands each event to just one
    * collector.
    */
   private val _eventChannel = Channel<AddDriverContractsScreenEvent>(UNLIMITED)
   val eventChannel = _eventChannel.receiveAsFlow()

   init {
      // Builds rows for any initial scans before the first collector subscribes.
      showUpdatedData()
   }

   fun onSecondPageBtnClicked() = viewModelScope.launch {
      _eventChannel.send(AddDriverContractsScreenEvent.OpenFilePicker(PageType.Back))
   }

   fun onFileSelected(uris: List<Uri>) = viewModelScope.launch {
      // Example: with 8 files and 3 URIs, allowedFilesCount is 2, so the toast shows and only the
      // first 2 URIs are added.
      val allowedFilesCount = MAX_FILES - uploadedFiles.size
      if (allowedFilesCount <= 0 || allowedFilesCount < uris.size) {
         val message = ResourcesUtils.getString(
            R.string.error_no_more_than_ten_files
         )
         showErrorToast(message)
      }
      val allowedFiles = uris
         .take(allowedFilesCount)
         .map { it.getUploadableFile() }
      uploadedFiles.addAll(allowedFiles)
      showUpdatedData()
   }

   fun onDeleteFileClicked(index: Int) {
      // Indices follow the order of the rows built in createDataFromFieldSet.
      uploadedFiles.removeAt(index)
      showUpdatedData()
   }

   fun onSaveBtnClicked() = viewModelScope.launch {
      // Checks the rendered rows, which mirror uploadedFiles as of the last rebuild.
      if (!skipScansValidation && screenState.uploadedFiles.isEmpty()) {
         showErrorState()
         return@launch
      }
      // The loading rebuild disables the rows and recomputes their size errors before the check
      // below.
      showLoadingState()
      if (screenState.uploadedFiles.any { it.error != null }) {
         showUpdatedData()
         return@launch
      }
      saveDriverContracts()
      // Clears loading after the request, whether it failed or succeeded.
      showUpdatedData()
   }

   private fun showErrorState() {
      screenState = screenState.copy(
         error = ResourcesUtils.getString(R.string.error_add_at_least_one_file)
      )
      mutableScreenState.value = screenState
   }

   private suspend fun saveDriverContracts() {
      val result = resourcesModel.createDriverContracts(
         id, uploadedFiles
      )
      // The two known error kinds show the server message only when it is present, and any other
      // error shows a generic string.
      when (result) {
         is CreateDriverPersonExecutionResult.Error -> when (val errorData = result.error) {
            is CreateDriverPersonExecutionError.Expected -> {
               errorData.data.message?.let(::showErrorToast)
            }

            is CreateDriverPersonExecutionError.InvalidFormData -> {
               errorData.formErrors?.message?.let(::showErrorToast)
            }

            else -> {
               ResourcesUtils
                  .getString(su.galrivex.cargoes.hansolofranchise.R.string.error_something_went_wrong)
                  .let(::showErrorToast)
            }
         }

         is CreateDriverPersonExecutionResult.Success -> {
            goToAddDriverScreen(result.data)
         }
      }
   }

   private fun showLoadingState() {
      screenState = screenState.copy(isLoading = true, error = null)
      createDataFromFieldSet()
      mutableScreenState.value = screenState
   }

   private fun goToAddDriverScreen(document: Document) {
      // Sends from a separate coroutine so the caller does not wait on the channel.
      viewModelScope.launch {
         _eventChannel.send(AddDriverContractsScreenEvent.GoToPreviousScreen(document))
      }
   }

   private fun showUpdatedData() {
      screenState = screenState.copy(isLoading = false)
      createDataFromFieldSet()
      mutableScreenState.value = screenState
   }

   private fun createDataFromFieldSet() {
      // Row numbers start at 1, so the first file is described with argument 1.
      val files = uploadedFiles.mapIndexed { index, file ->
         UploadFileData(
            name = file.name,
            description = ResourcesUtils.getString(
               R.string.file_with_arg, index + 1
            ),
            isEmpty = false,
            error = if ((file.file?.length() ?: 0) > MAX_FILE_SIZE) {
               ResourcesUtils.getString(R.string.error_invalid_file_size)
            } else {
               null
            },
            enabled = !screenState.isLoading
         )
      }
      screenState = screenState.copy(
         uploadedFiles = files
      )
   }

   class Factory(
      private val data: ContractsScreenData,
   ) : ViewModelProvider.NewInstanceFactory() {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
         // Returns this view model whatever modelClass is requested.
         return AddDriverContractsViewModel(
            resourcesModel = provideModel<UserResourcesModel>(),
            id = data.resourceId,
            contractScans = data.files,
            skipScansValidation = data.skipScanValidation
         ) as T
      }
   }

   companion object {
      const val MAX_FILES = 10
      /**
       * 10 MiB, that is 10,485,760 bytes.
       */
      const val MAX_FILE_SIZE = 10 * 1024 * 1024
   }
}
