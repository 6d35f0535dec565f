/*
 * Shows the form for adding a usage contract, backed by a view model built from the passed data.
 * The list content comes from addUsageContractContent, and the save button below it appears only
 * once a contract type is chosen. Picking a contract type or viewing conditions hides the keyboard
 * and opens a bottom sheet through the caller's callbacks. One-off events from the view model
 * either open a multi-document picker, whose result goes back to the view model with its document
 * type, or mark the previous screen as updated and navigate back.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.usage_contract

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.DocumentScreenEvent
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.FilePickerType
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.views.ConditionsTypesOfContractsBottomSheet
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.views.ContractTypeBottomSheet
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.UsageContractData
import ui.MonoButton
import ui.ScreenScaffoldView
import ui.MonoButtonColor
import ui.theme.Modifiers
import ui.theme.colors

@Composable
fun AddUsageContractScreen(
    navController: NavHostController,
    data: UsageContractData,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit
) {
    // The factory is used only when no view model exists yet for this owner, so later changes to
    // data do not reach an existing instance.
    val viewModel: AddUsageContractScreenViewModel =
        viewModel(factory = AddUsageContractScreenViewModel.Factory(data))

    // The State object itself is handed to addUsageContractContent, while the delegated
    // screenState serves reads within this function.
    val screenStateHolder = viewModel.screenStateFlow.collectAsState()
    val screenState by screenStateHolder

    // The controller can be null, which is why each use below goes through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Records which document group the next picker result belongs to, because the result callback
    // does not carry it. It is kept in saved state, so a result delivered after activity
    // recreation still reaches onFileSelected with its type.
    var typeFilePicker by rememberSaveable { mutableStateOf<FilePickerType?>(null) }
    // If the user cancels, OpenMultipleDocuments delivers an empty list, and that list is still
    // forwarded to onFileSelected.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            viewModel.onFileSelected(type = typeFilePicker, uris = uris)
        }

    ScreenScaffoldView(
        title = stringResource(id = R.string.label_rent_contract),
        onBackPressed = {
            navController.popBackStack()
        }) {
        Column(
            modifier = Modifiers.modifierFillMaxSize.background(colors.base.white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(
                modifier = Modifiers.modifierFillMaxWidth.weight(1f),
                contentPadding = PaddingValues(vertical = 16.dp)
            ) {
                addUsageContractContent(
                    viewModel,
                    screenStateHolder,
                    onContractTypeClicked = {
                        keyboardController?.hide()
                        showBottomSheet {
                            // The sheet reads contract types and the current selection when it
                            // composes, and a choice goes straight to onContractTypeChanged.
                            ContractTypeBottomSheet(
                                screenState.contractTypes,
                                screenState.contractTypeSelected,
                                hideBottomSheet,
                                viewModel::onContractTypeChanged
                            )
                        }
                    },
                    onConditionsClicked = {
                        keyboardController?.hide()
                        showBottomSheet {
                            ConditionsTypesOfContractsBottomSheet(hideBottomSheet)
                        }
                    },
                )
            }
            // While no contract type is selected there is nothing to save, so the button is left
            // out.
            if (screenState.contractTypeSelected != null) {
                MonoButton(
                    modifier = Modifiers.modifierFillMaxWidth
                        .padding(top = 8.dp, bottom = 16.dp)
                        .padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.button_save),
                    onClick = viewModel::onSaveButtonClicked,
                    isLoading = screenState.isUpdatingProcess,
                    color = MonoButtonColor.Primary
                )
            }
        }
    }

    // The Unit key starts this collector once while the screen is in composition. collectLatest
    // cancels an unfinished handler when a newer event arrives.
    LaunchedEffect(Unit) {
        viewModel.screenEventFlow.collectLatest {
            when (it) {
                is DocumentScreenEvent.OpenFilePicker -> {
                    // The type must be stored before launching, because the result callback reads
                    // it from this state.
                    typeFilePicker = it.type
                    // The picker accepts documents of any MIME type.
                    launcher.launch(
                        arrayOf("*/*")
                    )
                }

                is DocumentScreenEvent.GoToPreviousScreen -> {
                    // Let the previous screen know its data has changed
                    navController.previousBackStackEntry?.savedStateHandle?.set("DataUpdated", true)
                    // When there is no previous back stack entry, the flag is skipped through the
                    // safe calls, but the pop still runs.
                    navController.popBackStack()
                }
            }
        }
    }
}
