/*
 * Shows a screen for attaching the face page and back page scans of a vehicle passport and saving
 * them, driven by a view model built from the passed data. The view model exposes a state flow and
 * an event flow. The state flow is rendered into two upload items and the save button's loading
 * flag. Events are collected once in a launched effect. An open-picker event records which page is
 * being picked and launches the system document picker, whose result goes back to the view model
 * with that page type. A go-back event flags the previous back stack entry and pops this screen.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.vehicle_passport

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.UploadFileItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.DocumentScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.FilePickerType
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.VehiclePassportData
import su.galrivex.cargoes.hansolofranchise.utils.files.FileUtils
import ui.MonoButton
import ui.MonoButtonColor
import ui.ScreenScaffoldView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun AddVehiclePassportScreen(
    navController: NavHostController,
    data: VehiclePassportData,
) {
    //--// Fields //--//

    val viewModel = viewModel<AddVehiclePassportScreenViewModel>(
        factory = AddVehiclePassportScreenViewModel.Factory(
            data,
        )
    )

    // Held in rememberSaveable so the pending page type can outlive recreation of this composable
    // while the external picker is on screen; otherwise the result callback would see the initial
    // null.
    var typeFilePicker: FilePickerType? by rememberSaveable {
        mutableStateOf(null)
    }

    // OpenDocument delivers a nullable Uri, null when the user cancels, and it is forwarded as is
    // to onFileSelected together with the page type stored above.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = { uri ->
            viewModel.onFileSelected(
                typeFilePicker,
                uri,
            )
        },
    )

    // Each new value emitted by the view model recomposes the upload items and the save button
    // below.
    val screenState by viewModel.screenStateFlow.collectAsState()

    //--// Initializers //--//

    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once when the screen enters composition and is
        // cancelled when it leaves; collectLatest would cancel an unfinished handler when a newer
        // event arrives.
        viewModel.screenEventFlow.collectLatest { event ->
            when (event) {

                is DocumentScreenEvent.OpenFilePicker -> {
                    // Must be assigned before launching, because the result callback reads it to
                    // tell the view model which page the chosen file belongs to.
                    typeFilePicker = event.type
                    launcher.launch(FileUtils.AVAILABLE_MIME_TYPES)
                }

                is DocumentScreenEvent.GoToPreviousScreen -> {
                    // Let the previous screen know its data has changed
                    navController.previousBackStackEntry?.savedStateHandle?.set("DataUpdated", true)
                    // The flag is written before popping, so it is already in that entry's
                    // SavedStateHandle when the entry becomes current; the toolbar back action
                    // pops without setting it.
                    navController.popBackStack()
                }
            }
        }
    }

    //--// UI //--//

    ScreenScaffoldView(
        title = stringResource(id = R.string.label_vehicle_passport),
        onBackPressed = {
            navController.popBackStack()
        },
    ) {
        Column(
            modifier = Modifiers.modifierFillMaxSize.background(
                color = colors.base.white,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this column all height left over, which keeps the save button
            // pinned to the bottom.
            Column(
                modifier = Modifiers.modifierFillMaxWidth
                    .weight(1f)
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = R.string.title_scans_vehicle_passport),
                    style = fonts.caption.copy(
                        color = colors.primary.gray,
                        fontWeight = FontWeight.Bold,
                    ),
                )

                // Clicks go to the view model; this file launches the picker only from the
                // OpenFilePicker event handled above.
                UploadFileItem(
                    file = screenState.facePage,
                    onClick = viewModel::onFacePageClicked,
                )

                UploadFileItem(
                    file = screenState.backPage,
                    onClick = viewModel::onBackPageClicked,
                )
            }

            // The button's loading indicator follows isUpdatingProcess from the collected screen
            // state.
            MonoButton(
                modifier = Modifiers.modifierFillMaxWidth.padding(16.dp),
                text = stringResource(id = R.string.button_save),
                onClick = viewModel::onSaveButtonClicked,
                isLoading = screenState.isUpdatingProcess,
                color = MonoButtonColor.Primary,
            )
        }
    }
}
