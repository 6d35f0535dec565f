/*
 * Shows the driver passport form as a lazy list inside a scaffold and connects it to
 * AddDriverPassportViewModel. The model's screen state builds the list items, and user input goes
 * back through onEvent. One-shot events from the model's channel either open the system document
 * picker or go back to the previous screen with a result flag. The page being picked for is kept
 * in saveable state between launching the picker and receiving its result. An FMS subdivision
 * stored in this entry's saved state handle is passed to the model when the screen is first
 * composed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.passport

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FmsSubdivision
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PageType
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.PassportScreenData
import su.galrivex.cargoes.hansolofranchise.utils.files.FileUtils
import ui.theme.colors

@Composable
fun AddDriverPassportScreen(
    navController: NavHostController,
    passportData: PassportScreenData,
    model: AddDriverPassportViewModel = viewModel(
        factory = AddDriverPassportViewModel.Factory(passportData),
    ),
) {
    // Records which page the picker was opened for. rememberSaveable keeps it across configuration
    // changes while the picker is open, so it must be set before the launch.
    val page = rememberSaveable { mutableStateOf<PageType?>(null) }
    // The callback reads page.value when the result arrives. OpenDocument gives a null uri on
    // cancel, which is passed to the model unchanged.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { uri -> model.onFileSelected(page.value, uri) }

    val screenState = model.screenStateFlow.collectAsState().value

    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
        model.eventChannel.collectLatest { event ->
            when (event) {
                is AddDriverPassportScreenEvent.OpenFilePicker -> {
                    page.value = event.page
                    launcher.launch(FileUtils.AVAILABLE_MIME_TYPES)
                }

                is AddDriverPassportScreenEvent.GoToPreviousScreen -> {
                    // Sets the DataUpdated flag on the previous entry's handle before popping so
                    // that screen can react. With no previous entry, the flag is skipped but the
                    // pop still runs.
                    navController.previousBackStackEntry
                        ?.savedStateHandle
                        ?.set(
                            key = "DataUpdated",
                            value = true,
                        )
                    navController.popBackStack()
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        // Reads a subdivision that another screen wrote into this entry's handle. The model is
        // called only when one is present.
        val fmsSubdivision = navController.currentBackStackEntry
            ?.savedStateHandle
            ?.get<FmsSubdivision>(key = "FMS_SUBDIVISION")
        if (fmsSubdivision != null) {
            model.onFmsSubdivisionSelected(fmsSubdivision)
        }
    }

    // Restarts whenever the error changes. The scroll runs in the remembered scope rather than the
    // effect's own, so a restart does not cancel a scroll already in progress.
    LaunchedEffect(screenState.error) {
        coroutineScope.launch {
            scrollToFirstError(screenStateData = screenState, listState = listState)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.passport)) },
                navigationIcon = { AddDriverPassportNavigationIcon(navController = navController) },
                backgroundColor = colors.base.darkBlue,
                contentColor = colors.base.white,
            )
        },
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = listState,
        ) {
            // Items receive the current state and report user actions through onEvent. The
            // navController is passed in for items that navigate themselves.
            addDriverPassportItems(
                screenStateData = screenState,
                onEvent = { model.onEvent(event = it) },
                navController = navController,
            )
        }
    }
}
