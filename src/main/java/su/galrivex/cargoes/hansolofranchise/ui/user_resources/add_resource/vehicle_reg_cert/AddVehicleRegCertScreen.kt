/*
 * Shows a form for a vehicle registration certificate and keeps all form state in a view model
 * built for this screen from the passed data. The composable draws fields and upload slots from
 * the view model's state flow and sends edits and clicks on the form to view model methods. The
 * view model answers through an event flow. A file request records which slot is being filled and
 * opens the system document picker, and the picked result goes back with that slot. A request to
 * go back marks the previous entry as updated and pops the stack.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.vehicle_reg_cert

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.InputField
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.UploadFileItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.DocumentScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.FilePickerType
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.VehicleRegCertData
import su.galrivex.cargoes.hansolofranchise.utils.files.FileUtils
import ui.AlertBannerView
import ui.MonoButton
import ui.MonoButtonColor
import ui.ScreenScaffoldView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun AddVehicleRegCertScreen(
    navController: NavHostController,
    data: VehicleRegCertData,
) {
    // viewModel() returns the existing instance for this owner on later recompositions, so the
    // factory, and with it data, is used only when the view model is first created.
    val model = viewModel<AddVehicleRegCertScreenViewModel>(
        factory = AddVehicleRegCertScreenViewModel.Factory(data),
    )

    // Kept with rememberSaveable so a picker result that arrives after the activity is recreated
    // is still paired with the slot that asked for it.
    val filePickerState = rememberSaveable { mutableStateOf<FilePickerType?>(null) }
    // OpenDocument yields the chosen Uri, or null when the user cancels, and both cases are passed
    // unchanged to onFileSelected along with the stored slot.
    val filePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = { model.onFileSelected(filePickerState.value, it) }
    )

    // Each new state emitted by the view model triggers a recomposition with the updated fields,
    // files and loading flag.
    val screenState by model.screenStateFlow.collectAsState()

    // event handling
    LaunchedEffect(Unit) {
        // Collection starts once when the screen enters composition. collectLatest would cancel an
        // unfinished handler when a newer event arrives, but both handlers here return at once.
        model.screenEventFlow.collectLatest {
            when (it) {
                is DocumentScreenEvent.GoToPreviousScreen -> {
                    // Sets the flag on the previous entry before popping so that screen can read
                    // "DataUpdated" when it resumes. If there is no previous entry, the safe calls
                    // skip the flag and the pop still runs. The scaffold's back arrow pops without
                    // setting this flag.
                    navController.previousBackStackEntry?.savedStateHandle?.set("DataUpdated", true)
                    navController.popBackStack()
                }

                is DocumentScreenEvent.OpenFilePicker -> {
                    // Must be set before launch, because the launcher callback receives only the
                    // Uri and reads the slot from this state.
                    filePickerState.value = it.type
                    // The picker offers only documents matching these MIME types.
                    filePickerLauncher.launch(FileUtils.AVAILABLE_MIME_TYPES)
                }
            }
        }
    }

    // view configuration
    ScreenScaffoldView(
        title = stringResource(R.string.label_vehicle_registration_certificate),
        onBackPressed = { navController.popBackStack() },
    ) {
        Column(
            modifier = Modifiers.modifierFillMaxSize.background(colors.base.white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this scrolling column the height left over by the save button,
            // which keeps the button pinned at the bottom while the content scrolls above it.
            Column(
                modifier = Modifiers.modifierFillMaxWidth
                    .padding(top = 16.dp)
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Only the trucks tab shows the serial, number and PIN inputs. Other tabs show
                // just the scan uploads.
                if (data.tabItem == TabItem.Trucks) {
                    Column(
                        modifier = Modifiers.modifierFillMaxWidth.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        AlertBannerView(
                            label = stringResource(R.string.label_optional_for_refueling),
                            description = stringResource(R.string.description_just_phone_number),
                            iconRes = R.drawable.ic_alert_triangle,
                            modifier = Modifiers.modifierFillMaxWidth,
                        )

                        InputField(
                            field = screenState.serialField,
                            onChange = model::onSerialChanged,
                        )

                        InputField(
                            field = screenState.numberField,
                            onChange = model::onNumberChanged,
                        )

                        InputField(
                            field = screenState.pinCodeField,
                            onChange = model::onPinCodeChanged,
                            trailingIcon = {
                                IconButton(
                                    enabled = screenState.pinCodeField.enabled,
                                    onClick = model::onGeneratePinCodeClicked,
                                    content = { Icon(imageVector = Icons.Default.Refresh, contentDescription = null) },
                                )
                            },
                        )
                    }

                    Divider()
                }

                Column(
                    modifier = Modifiers.modifierFillMaxWidth.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.title_scans_vehicle_registration_certificate),
                        style = fonts.caption.copy(color = colors.primary.gray, fontWeight = FontWeight.Bold),
                    )

                    // Clicks go to the view model instead of opening the picker here. The picker
                    // opens only through an OpenFilePicker event handled above.
                    UploadFileItem(
                        file = screenState.facePage,
                        onClick = model::onFacePageClicked,
                    )

                    UploadFileItem(
                        file = screenState.backPage,
                        onClick = model::onBackPageClicked,
                    )
                }
            }

            MonoButton(
                modifier = Modifiers.modifierFillMaxWidth.padding(16.dp),
                text = stringResource(R.string.button_save),
                color = MonoButtonColor.Primary,
                isLoading = screenState.isUpdatingProcess,
                onClick = model::onSaveButtonClicked,
            )
        }
    }
}
