/*
 * Compose screen for entering driver license data: serial, number, issue date and two page files.
 * State from the view model's screenStateFlow feeds a LazyColumn form. One-off events from its
 * eventChannel either open the system document picker or navigate back. The page a picker was
 * opened for is kept in saveable state, so the picked file reaches the view model together with
 * that page. Whenever the error state changes, the list scrolls to the first item that has an
 * error.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.driver_license

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PageType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.DriverLicenseScreenData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.FormErrorItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.InputDateWithTitle
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.InputFieldWithHint
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.UploadFileItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.LoadingContainer

import ui.MonoButton
import ui.theme.colors
import ui.theme.fonts

/**
 * Top-level slot lambdas are single instances shared by every composition; the title is limited to
 * one line and ellipsized.
 */
private val titleText: @Composable () -> Unit = {
    Text(
        text = ResourcesUtils.getString(R.string.title_driver_license),
        modifier = Modifier.padding(end = 16.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = fonts.h6.copy(color = colors.base.white)
    )
}

private val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_left),
        contentDescription = null
    )
}

/**
 * Separates the text inputs from the upload items, and still takes up one list index.
 */
private val dividerItem: @Composable LazyItemScope.() -> Unit = {
    Divider()
}

@Composable
fun AddDriverLicenseScreen(
    navController: NavHostController,
    licenseData: DriverLicenseScreenData,
    viewModel: AddDriverLicenseViewModel = viewModel(
        factory = AddDriverLicenseViewModel.Factory(licenseData)
    )
) {
    // Holds the page the open picker is for. It is saveable so it survives activity recreation
    // while the picker is shown, and it is null until the first picker request.
    val docType = rememberSaveable { mutableStateOf<PageType?>(null) }
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) {
        // Runs when the picker returns. The Uri is null if the user cancels, and docType holds the
        // page that was set when the picker was requested.
        viewModel.onFileSelected(docType.value, it)
    }
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val screenState = viewModel.screenStateFlow.collectAsState().value
    // Keyed on the error text, so each new error restarts the effect and scrolls again. The scroll
    // runs in the remembered scope rather than the effect's own, so a later key change cancels the
    // effect but not an animation already running.
    LaunchedEffect(screenState.error) {
        coroutineScope.launch {
            listState.scrollToFirstError(screenState)
        }
    }
    // Keyed on Unit, so events are collected once for as long as the screen stays in composition;
    // collectLatest cancels a handler still running when the next event arrives.
    LaunchedEffect(Unit) {
        viewModel.eventChannel.collectLatest { event ->
            when (event) {
                is AddDriverLicenseScreenEvent.OpenFilePicker -> {
                    // Launching only starts the picker and the result arrives later, so setting
                    // docType right after this call is still seen by the callback.
                    launcher.launch(arrayOf(PDF_MIME_TYPE, JPEG_MIME_TYPE, PNG_MIME_TYPE))
                    docType.value = event.page
                }

                is AddDriverLicenseScreenEvent.GoToPreviousScreen -> navController.navigateUp()
            }
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = titleText,
                navigationIcon = { BackNavigationIcon(navController) },
                backgroundColor = colors.base.darkBlue,
                contentColor = colors.base.white
            )
        }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {
            // weight(1f) gives the form the height left over after the button, which keeps the
            // button at the bottom.
            LoadingContainer(
                isLoading = screenState.isLoading,
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopCenter
            ) {
                DriverLicenseForm(
                    screenState = screenState,
                    model = viewModel,
                    listState = listState
                )

            }
            MonoButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = ResourcesUtils.getString(R.string.button_save),
                onClick = { viewModel.onSaveBtnClicked() },
                isLoading = screenState.isLoading
            )
        }
    }

}

/**
 * MIME types passed to the picker, which limit selection to PDF, JPEG and PNG files.
 */
const val PDF_MIME_TYPE = "application/pdf"
const val JPEG_MIME_TYPE = "image/jpeg"
const val PNG_MIME_TYPE = "image/png"

@Composable
fun BackNavigationIcon(navController: NavHostController) {
    // Navigates up directly, without going through the view model.
    IconButton(onClick = { navController.navigateUp() }, content = backIcon)
}

/**
 * Items in order: form error, serial, number, issue date, face page, back page.
 */
@Composable
fun DriverLicenseForm(screenState: ScreenStateData, model: AddDriverLicenseViewModel, listState: LazyListState) {
    // Item order must match the list in scrollToFirstError, whose indexes are used as scroll
    // targets. The error item is always added, and it is empty when there is no error, so the
    // indexes stay the same.
    LazyColumn(state = listState) {
        item { screenState.error?.let { FormErrorItem(it) } }
        item { InputFieldWithHint(screenState.serial, Modifier.padding(16.dp)) { model.onSerialChanged(it) } }
        item { InputFieldWithHint(screenState.number, Modifier.padding(16.dp)) { model.onNumberChanged(it) } }
        item { InputDateWithTitle(screenState.issueDate, modifier = Modifier.padding(16.dp), onSelect = model::onIssueDateSelected) }
        item(content = dividerItem)
        item { UploadFileItem(screenState.firstPage) { model.onFirstPageBtnClicked() } }
        item { UploadFileItem(screenState.secondPage) { model.onSecondPageBtnClicked() } }
    }
}

suspend fun LazyListState.scrollToFirstError(screenState: ScreenStateData) {
    // Has one entry per LazyColumn item, and the fixed null sits in the divider's slot so later
    // indexes line up. Example: if only number has an error, the index is 2, the number field.
    // With no errors, indexOfFirst gives -1 and nothing scrolls.
    val index = listOf(
        screenState.error, screenState.serial.error, screenState.number.error, screenState.issueDate.error,
        null, screenState.firstPage.error, screenState.secondPage.error
    ).indexOfFirst { it != null }
    if (index >= 0) animateScrollToItem(index)
}
