/*
 * Connects the add-driver contracts step to its view model. Small adapters pass picked files and
 * the save tap to AddDriverContractsViewModel. addDriverItems lays out the list rows from
 * ScreenStateData, and addDriverContractsEventHandler turns the view model's events into a
 * file-picker launch or navigation calls.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.contracts

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.FormErrorItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.SelectedFileItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.UploadMultipleFileItem
import su.galrivex.cargoes.hansolofranchise.utils.files.FileUtils

/**
 * Whatever list the launcher returns is passed on unchanged, including an empty one.
 */
fun openDocumentsResult(model: AddDriverContractsViewModel): (List<Uri>) -> Unit = { model.onFileSelected(it) }

fun saveDriverContracts(model: AddDriverContractsViewModel) {
    model.onSaveBtnClicked()
}

/**
 * Items: form error, the chosen files (each removable), then the picker button.
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.addDriverItems(
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    state: ScreenStateData,
    model: AddDriverContractsViewModel,
) {
    // This item is always added, even with no error. It then draws nothing, but it still holds
    // index 0.
    item { state.error?.let { FormErrorItem(it) } }
    // Rows are tracked by position: the delete callback captures index, so removal depends on that
    // index still matching uploadedFiles. A null name shows as an empty string.
    itemsIndexed(state.uploadedFiles) { index, file ->
        SelectedFileItem(file.name ?: "", file.description, file.error, file.enabled) { model.onDeleteFileClicked(index) }
    }
    // The picker row is disabled while state.isLoading is true; its tap calls
    // onSecondPageBtnClicked, not the launcher directly.
    item {
        UploadMultipleFileItem(
            enabled = !state.isLoading,
            availableFormatsText = ResourcesUtils.getString(R.string.description_no_more_than_ten_files),
            error = null
        ) { model.onSecondPageBtnClicked() }
    }
}

fun addDriverContractsEventHandler(
    launcher: ManagedActivityResultLauncher<Array<String>, List<Uri>>,
    navController: NavHostController,
): suspend (AddDriverContractsScreenEvent) -> Unit = { event ->
    when (event) {
        is AddDriverContractsScreenEvent.OpenFilePicker -> launcher.launch(FileUtils.AVAILABLE_MIME_TYPES)
        // GoBack leaves without setting any flag for the screen below.
        AddDriverContractsScreenEvent.GoBack -> navController.navigateUp()
        is AddDriverContractsScreenEvent.GoToPreviousScreen -> {
            // The flag is written before leaving, so the screen below can read DataUpdated from
            // its saved state. With no previous entry the safe calls skip the write, but
            // navigateUp still runs.
            navController.previousBackStackEntry?.savedStateHandle?.set("DataUpdated", true)
            navController.navigateUp()
        }
    }
}
