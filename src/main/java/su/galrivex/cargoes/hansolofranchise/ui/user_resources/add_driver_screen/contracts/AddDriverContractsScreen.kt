/*
 * Shows the add-driver contracts screen: a top bar with a back button, a scrolling list of items
 * and a save button pinned below it. The view model drives the screen through two streams:
 * screenStateFlow supplies the state for the list and the button's loading flag, and eventChannel
 * sends one-off events that open the document picker or leave the screen. Picked documents go back
 * to the model through openDocumentsResult.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.contracts

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.ContractsScreenData
import su.galrivex.cargoes.hansolofranchise.utils.files.FileUtils

import ui.MonoButton
import ui.theme.colors
import ui.theme.fonts

/**
 * The default model comes from viewModel with a factory built from data; the factory is used only
 * when no view model exists yet in the current owner, so later changes to data do not rebuild it.
 */
@Composable
internal fun AddDriverContractsScreen(
    navController: NavHostController,
    data: ContractsScreenData,
    model: AddDriverContractsViewModel = viewModel(factory = AddDriverContractsViewModel.Factory(data)),
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    topBarTitle()
                },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        backIcon()
                    }
                },
                backgroundColor = colors.base.darkBlue,
                contentColor = colors.base.white,
            )

        },
        content = { padding ->
            val launcher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.OpenMultipleDocuments(),
                onResult = openDocumentsResult(model)
            )

            LaunchedEffect(Unit) {
                // The effect is keyed on Unit, so it starts once when the content enters
                // composition and keeps collecting until it leaves. The launcher above is created
                // first so the collector can use it.
                model.eventChannel.collect { event ->
                    when (event) {
                        is AddDriverContractsScreenEvent.OpenFilePicker -> {
                            // The picker allows several documents at once, limited to the types in
                            // FileUtils.AVAILABLE_MIME_TYPES.
                            launcher.launch(FileUtils.AVAILABLE_MIME_TYPES)
                        }
                        AddDriverContractsScreenEvent.GoBack -> {
                            navController.navigateUp()
                        }
                        is AddDriverContractsScreenEvent.GoToPreviousScreen -> {
                            // The flag is written to the previous entry before navigating up so
                            // that screen can read it once it is shown again; if there is no
                            // previous entry, the flag is skipped but navigation still happens.
                            navController.previousBackStackEntry?.savedStateHandle?.set("DataUpdated", true)
                            navController.navigateUp()
                        }
                    }
                }
            }

            val state = model.screenStateFlow.collectAsState().value

            Column {
                // Weight 1f lets the list take the height that remains, which keeps the save
                // button visible at the bottom.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    addDriverItems(showBottomSheet, hideBottomSheet, state, model)
                }
                // While state.isLoading is true, the button shows its loading state.
                MonoButton(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    text = ResourcesUtils.getString(R.string.button_save),
                    onClick = { saveDriverContracts(model) },
                    isLoading = state.isLoading
                )
            }
        }
    )
}

/**
 * The title stays on one line and is cut off with an ellipsis, with 16 dp kept clear on its right.
 */
private val titleText: @Composable () -> Unit = {
    Text(
        text = ResourcesUtils.getString(R.string.title_driver_contracts),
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

@Composable
fun topBarTitle() = titleText()
